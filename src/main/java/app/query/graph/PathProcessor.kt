/*
 * Resolves, for every scope of every sync context, the join paths from each table the scope syncs
 * back to the context's origin table, and returns them keyed by scope and then by target table.
 * Each context is first checked against the origin table's context keys, and the table is stored
 * on context.entity as a side effect. Paths come from PathFinder.expandEdge and are deduplicated
 * by their text. For a scope with lazyBy they are also extended by that chain, and every path is
 * then passed through SqlJoinBuilder.reverseAll. Any context or relation that cannot be resolved
 * throws, so the call returns either the whole map or nothing.
 */
package app.query.graph

import app.logging.LoggerFactory
import app.sync.schema.DatabaseEntity
import app.sync.schema.SchemaRegistry
import app.sync.schema.TableRelation
import io.ralvenor.db.graph.path.RelationNotFoundException
import app.graph.path.RelationPath
import app.graph.path.SqlJoinBuilder

class PathProcessor(
    val debugTag: String,
) : PathProcessor2 {

    /**
     * Spracuje cesty pre všetky tabuľky v kontexte.
     * Vráti Map scope -> Map<cieľová tabuľka, List<List<RelationPath>>>
     */
    @Throws(RelationNotFoundException::class)
    override fun processPaths(
        graph: SchemaRegistry,
        contexts: List<SyncContext>
    ): Map<Scope, Map<DatabaseEntity, List<List<RelationPath>>>> {
        // Scope equality compares context, name and depth, so scopes that are equal under that
        // rule share one entry and the later one wins.
        val result = mutableMapOf<Scope, Map<DatabaseEntity, List<List<RelationPath>>>>()

        // spracovať stromy pre každý kontext
        contexts.forEach { context ->
            val pathFinder = PathFinder(graph, context)

            // Validácia a naplnenie entity pre kontext
            val entity = graph.getTable(context.originTable)
            // Only the keys of the origin table's context map are accepted as context ids.
            val tableContextIds = entity.contexts.keys.toList()

            // Kontrola, či je contextId platné pre danú tabuľku
            if (context.contextId !in tableContextIds) {
                // Thrown before context.entity is assigned, so a rejected context keeps its
                // previous entity.
                throw Exception("Invalid context-id ${context.contextId} for context ${context.originTable}")
            }
            context.entity = entity

            // pre každý scope v kontexte spracovať cesty
            context.scopes.forEach { scope ->
                val pathsForScope = mutableMapOf<DatabaseEntity, List<List<RelationPath>>>()

                // Pre každý edge v scope získaj validné cesty
                scope.relations.forEach { relation ->
                    val target = graph.getTable(relation.targetEntity)

                    // Získaj všetky cesty a deduplikuj ich podľa textovej podoby
                    val allPaths    = pathFinder.expandEdge(scope, relation, emptySet(), 0)
                    // Paths whose joinToString renderings match count as one, and the first of
                    // them is kept.
                    val dedupedPaths = allPaths.distinctBy { it.joinToString() }

                    // No path for a relation is an error, not an empty entry, so every relation in
                    // a scope must connect to the origin table.
                    if (dedupedPaths.isEmpty()) {
                        throw Exception("Unable to resolve any relations from ${relation.targetEntity} (in '${scope.name}') to ${pathFinder.context.originTable} (in context '${pathFinder.context.contextId}')")
                    }

                    val lazyBy = scope.lazyBy

                    val validPathsToEntity: List<List<RelationPath>> = when {

                        // In a lazy scope only paths that pass through the table named by the
                        // first lazyBy pattern survive. Each hop sourced at that table gets the
                        // lazyBy chain attached as its recursiveRelType.
                        lazyBy.isNotEmpty() -> {
                            // Ak existuje lazyBy, na základe neho vytvor novú cestu

                            dedupedPaths.mapNotNull { parent ->
                                // cesta by musela prechádzať entitou z lazyBy.first().table
                                if (parent.all { !it.source.name.equals(lazyBy.first().table) }) {
                                    // ak žiadna z join-ciest nevedie do lazyBy tabky, tak nic
                                    return@mapNotNull null
                                }

                                // Hops keep their order, and only hops sourced at the lazyBy table
                                // are replaced by copies.
                                parent.map {
                                    if (it.source.name.equals(lazyBy.first().table)) {
                                        // cesta ide na cieľovú tabuľku lazyBy, doplň k nej lazyBy path
                                        val lastTable = it.source

                                        try {
                                            val list = (if (lazyBy.isNotEmpty()) {
                                                val lazyByToList = mutableListOf<RelationPath>()
                                                var currentTable = lastTable
                                                // Walks every pattern except the last, resolving a
                                                // relation from the current table and moving on to
                                                // its target. With three patterns, two hops are
                                                // found here and the third is built below; with one
                                                // pattern the loop does nothing.
                                                for (p in lazyBy.subList(0, lazyBy.size - 1)) {
                                                    val nextLazyBy = p.findRelation(
                                                        currentTable
                                                    )
                                                    lazyByToList.add(nextLazyBy)
                                                    currentTable = nextLazyBy.target
                                                }
                                                val last = lazyBy.last()
                                                // A null table in the last pattern makes the chain
                                                // end on the table the hop started from.
                                                val table = last.table?.let { pathFinder.graph.getTable(it) }
                                                    ?: lastTable

                                                // singleOrNull gives null for no columns and for
                                                // several, so the last pattern must carry exactly
                                                // one column.
                                                val column = last.columns?.singleOrNull()
                                                    ?: throw Exception("Column must be set in the last lazyBy element. $lazyBy")

                                                // The closing relation joins the current table's row
                                                // id to that single column of the final table.
                                                val lazyByToNext = TableRelation(
                                                    currentTable,
                                                    table,
                                                    listOf(currentTable.rowIdName),
                                                    listOf(column)
                                                )

                                                // dopln aj relation k finalnej bunke z cesty
                                                lazyByToList.add(RelationPath(lazyByToNext, false, null))

                                                lazyByToList
                                            } else {
                                                listOf()
                                            })

                                            it.copyWith(
                                                recursiveRelType = list
                                            )
                                        } catch (e: RelationNotFoundException) {
                                            // Rethrown with the lazyBy chain appended so the
                                            // message shows which chain failed; other exceptions
                                            // pass through unchanged.
                                            throw RelationNotFoundException("${e.message}. Path: $lazyBy")
                                        }
                                    } else {
                                        it
                                    }
                                }
                            }.let {

                                // Empty when no path passed through the lazyBy table. It gets its
                                // own message naming the lazyBy chain.
                                if (it.isEmpty()) {
                                    throw Exception("Unable to resolve any relations from ${relation.targetEntity} (in '${scope.name}') to ${pathFinder.context.originTable} (in context '${pathFinder.context.contextId}')" +
                                            " which can satisfy lazyBy $lazyBy")
                                } else it
                            }

                        }

                        else -> dedupedPaths
                    }


                    if (validPathsToEntity.isEmpty()) {
                        LoggerFactory.logger {}.warn(
                            debugTag,
                            NoConnectionMessage(
                                relation, entity, scope
                            )
                        )
                    }

                    // Each path is handed to reverseAll separately, so the list keeps one entry
                    // per deduplicated path.
                    val value = validPathsToEntity.map { SqlJoinBuilder.reverseAll(it) }

                    // Two relations in one scope with the same target table leave only the later
                    // relation's paths.
                    pathsForScope[target] = value
                }

                result[scope] = pathsForScope
            }
        }

        return result
    }
}
