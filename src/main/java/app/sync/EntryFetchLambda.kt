/*
 * Wraps one entity-to-queries entry so run() returns the entity's table name paired with the
 * queryChanges result for the given scope and ids.
 */
package app.sync

import app.query.graph.Scope
import app.sync.schema.DatabaseEntity
import query.SelectQuery

class EntryFetchLambda(
    private val entry: Map.Entry<DatabaseEntity, List<SelectQuery>>,
    private val engine: SyncManager,
    private val group: Scope,
    private val ids: List<Long>
) {
    suspend fun run(): Pair<String, Any?> {
        return entry.key.tableName to
                engine.config.queryChanges(group,entry.key,entry.value,ids)
    }
}
