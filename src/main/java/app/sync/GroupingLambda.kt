/*
 * Turns raw change events into unsynced changes grouped by scope and then by context. Records with
 * a negative field are expanded by loadChangeEvents. Other records get an item query built from
 * field and id, and each result row becomes a ContextScopeEvent only when all four read columns
 * are non-null. The events are grouped by scopeId, then by contextId, and each group goes to
 * buildChangeBatches with the table found for its scope.
 */
package app.sync

import app.event.ChangeEvent
import app.event.ContextScopeEvent
import app.db.jdbc.DbAccessor

class GroupingLambda(
    private val records: List<ChangeEvent>,
    private val snapshotTime: Long,
    private val engine: SyncManager
) {
    /**
     * As an extension on DbAccessor, the item queries below run through this receiver's
     * executeWith.
     */
    internal suspend fun DbAccessor.run(): UnSyncedChanges {
        // Get the raw join table records
        val processedEvents: List<ContextScopeEvent> = records.flatMap { record ->
            if (record.field < 0) {
                engine.config.loadChangeEvents(record)
            } else {
                val query = engine.syncApi.buildItemQuery(record.field, record.id, null)
                if (query != null) {
                    // A null result from executeWith makes the record contribute no events.
                    executeWith(query) {
                        ArrayList<ContextScopeEvent>().apply {
                            for (row in it) {
                                val value2 = row.getLongValue(0)
                                // Column 0 and 3 are read as longs and 1 and 2 as ints; a null in
                                // any of them drops the row instead of failing, while the time and
                                // modifier come from the source record.
                                val jointEntity = if (value2 != null) {
                                    val contextTable = row.getInt(1)
                                    if (contextTable != null) {
                                        val time = record.time
                                        val contextId = row.getInt(2)
                                        if (contextId != null) {
                                            val value = row.getLongValue(3)
                                            if (value != null) {
                                                ContextScopeEvent(
                                                    value2, contextTable, time, contextId, value, null,
                                                    record.modifier
                                                )
                                            } else {
                                                null
                                            }
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                                if (jointEntity != null) {
                                    add(jointEntity)
                                }
                            }
                        }
                    } ?: emptyList()
                } else {
                    emptyList()
                }
            }
        }

        // For example, events with scopeIds 4, 4 and 7 give two keys, 4 and 7; groupBy keeps the
        // first-seen key order and the event order within each group.
        val localRecodsGrupedByTable = processedEvents.groupBy { it.scopeId }

        //acumulate them based on id, saving order
        val list = localRecodsGrupedByTable
            .mapValues { toInpuIds ->
                val tableShape = engine.syncSetup.findTableById(toInpuIds.key)
                if (tableShape != null) {
                    toInpuIds.value.groupBy { it.contextId }.mapValues {
                        engine.buildChangeBatches(
                            tableShape,
                            it.value,
                        )
                    }
                } else {
                    // A scope that findTableById cannot resolve keeps its key but maps to an empty
                    // map.
                    emptyMap()
                }
            }
        // eventsCount counts input records, not expanded events: one record that yields three
        // events still counts as 1.
        return UnSyncedChanges(
            contextRecords = list,
            lastChangeTime = snapshotTime,
            eventsCount = records.size
        )
    }
}
