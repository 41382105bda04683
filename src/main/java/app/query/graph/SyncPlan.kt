/*
 * Holds the result of set-up: the loaded schema, the table names, the contexts and the routes for
 * each scope and entity. It has two lookups, by context label and by scope id. The getters and
 * functions further down return the same fields or call these same two lookups under other names.
 */
package app.query.graph

import app.graph.path.RelationPath
import app.sync.schema.DatabaseEntity
import app.sync.schema.SchemaRegistry

class SyncPlan(
    val graph: SchemaRegistry,
    val tables: List<String>,
    val contexts: List<SyncContext>,
    val syncPathsToNodes: Map<Scope, Map<DatabaseEntity, List<List<RelationPath>>>>,
    val fastInitialSync: Boolean,
    debugTag: String
) {
    /**
     * Throws when no context has the label, and the message lists every available label; if two
     * contexts share a label, the first one wins.
     */
    fun findContext(contextName: String): SyncContext {
        return contexts.firstOrNull { it.contextLabel == contextName }
            ?: throw Exception("Context `${contextName}` not found. Available contexts: ${contexts.joinToString { it.contextLabel }}")
    }

    /**
     * Scans the contexts in order and returns the first scope with a matching id, or null if none
     * matches.
     */
    fun findTableById(id: Int): Scope? {
        for (context in contexts) {
            val table = context.scopes.find { it.id == id }
            if (table != null) {
                return table
            }
        }
        return null
    }

    val schema: SchemaRegistry get() = graph
    val tableNames: List<String> get() = tables
    val groups: List<SyncContext> get() = contexts
    val paths: Map<Scope, Map<DatabaseEntity, List<List<RelationPath>>>> get() = syncPathsToNodes
    val scopePaths: Map<Scope, Map<DatabaseEntity, List<List<RelationPath>>>> get() = syncPathsToNodes

    /** More than one device syncs this database (a POS serving others). */
    val multiDevice: Boolean get() = true

    fun context(name: String): SyncContext = findContext(name)

    fun group(name: String): SyncContext = findContext(name)

    fun scopeById(id: Int): Scope? = findTableById(id)

    val syncPaths: Map<Scope, Map<DatabaseEntity, List<List<RelationPath>>>> get() = syncPathsToNodes

    fun getContext(name: String): SyncContext = findContext(name)
}
