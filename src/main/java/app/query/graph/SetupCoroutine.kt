/*
 * Turns a set-up into a SyncPlan: each context builder becomes a SyncContext, and the tables to
 * load are collected from the set-up's list, relation targets, origin tables and tables named in
 * relation paths. If any relation is enabled, the schema is loaded once first so that each enabled
 * target table can get a deleted column. The schema is then loaded again, and it goes with the
 * contexts to PathProcessor, which computes the routes the plan keeps.
 */
package app.query.graph

import app.database.SqliteQueryAdapter

internal class SetupCoroutine(
    private val setup: RalveNorSetupBuilder,
    private val provider: SqliteQueryAdapter
) {
    suspend operator fun invoke(): SyncPlan {
        // Each builder needs a table name and a context id, or the whole set-up throws, naming the
        // context; configStore is called once per builder.
        val syncContexts = setup.contextBuilders.map { builder ->
            val tree = provider.configStore()
            val rootName = builder.tableName
                ?: throw Exception("Origin table not set for context ${builder.contextLabel}")
            val idColumn = builder.contextId
                ?: throw Exception("Column for context-id is not set for context ${builder.contextLabel}")
            SyncContext(
                tree,
                rootName,
                idColumn,
                builder.scopeList,
                builder.relationPaths,
                builder.excludedScopes
            )
        }

        val deps = ArrayList<String>(setup.tables)
        for (ctx in syncContexts) {
            for (tbl in ctx.scopes) {
                for (rel in tbl.relations) {
                    deps.add(rel.targetEntity)
                }
            }
        }
        // The context's own table and the tables the relations' paths name are read too, so the
        // paths can be walked.
        for (ctx in syncContexts) {
            deps.add(ctx.originTable)
            for (scope in ctx.scopes) {
                for (rel in scope.relations) {
                    rel.paths.filterIsInstance<app.graph.path.RelationPatternList>().forEach { list -> list.mapNotNullTo(deps) { it.table } }
                }
            }
        }
        // distinct keeps the first occurrence, so the set-up's own tables stay in front; for
        // example ["a", "b", "a"] gives ["a", "b"].
        val tables = deps.distinct()

        val targets = ArrayList<String>()
        for (ctx in syncContexts) {
            for (tbl in ctx.scopes) {
                for (rel in tbl.relations) {
                    if (rel.enabled) {
                        targets.add(rel.targetEntity)
                    }
                }
            }
        }

        // Prepare the tables of enabled relations before loading the final schema
        if (targets.isNotEmpty()) {
            // Only the enabled targets are changed, but the full table list is loaded so getTable
            // can find each one.
            val stage1 = provider.loadSchema(tables, emptyList())
            for (name in targets) {
                provider.addDeletedColumnIfMissing(stage1.getTable(name))
            }
        }

        // Loaded again so that columns added above are in the schema that the plan and the paths
        // use.
        val fullTree = provider.loadSchema(tables, emptyList())
        val pathGen = PathProcessor(setup.debugTag)
        val routes = pathGen.processPaths(fullTree, syncContexts)

        return SyncPlan(fullTree, tables, syncContexts, routes, setup.fastInitialSync, setup.debugTag)
    }
}
