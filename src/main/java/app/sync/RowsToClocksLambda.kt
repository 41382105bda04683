/*
 * Turns result rows into scope events, copying time and modifier from the bounds event rather than
 * from each row. Any row with a null column is dropped.
 */
package app.sync

import app.db.jdbc.DbRowSet
import app.event.ChangeEvent
import app.event.ContextScopeEvent

class RowsToClocksLambda(private val bounds: ChangeEvent) {
    operator fun invoke(source: DbRowSet): List<ContextScopeEvent> {
        return source.mapNotNull {
            val id = it.getLongValue(0) ?: return@mapNotNull null
            val tableId = it.getInt(1) ?: return@mapNotNull null
            val channel = it.getInt(2) ?: return@mapNotNull null
            val originalId = it.getLongValue(3) ?: return@mapNotNull null
            // Semicolon-separated, so "a;b" becomes ["a", "b"], and an empty string becomes a
            // single empty id.
            val remoteIds = it.getString(4) ?: return@mapNotNull null

            ContextScopeEvent(id = id, field = tableId, time = bounds.time,
                scopeId = channel, contextId = originalId,
                ids = remoteIds.split(";"),
                modifier = bounds.modifier)
        }
    }
}
