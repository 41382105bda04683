/*
 * Deletes rows for the given ids from the update-time and channel-delete tables, limited by time,
 * and returns the summed change count. A table that does not exist adds 0.
 */
package app.sync

import query.DeleteQuery

class CleanByTimeRange(private val store: ChangeTracker,
                       private val ids: List<Int>,
                       private val fromTime: Long) {
    @Suppress("RedundantSuspendModifier")
    suspend fun run(): Int {
        var removed = 0
        // Fixed at 0, so the fromTime check alone picks the time filter below.
        val untilTime = 0L

        arrayOf(ChangeTracker.UPDATE_TIME_TABLE,
                ChangeTracker.CHANNEL_DELETE_TABLE).forEach { table ->
            val tableRemoved = if (!store.database.tableExists(table.name)) 0
            else {
                val query = DeleteQuery(table.name).apply {
                    whereIn(ids, "field")
                    // A fromTime of 0 adds no time condition, so every row whose field is in ids
                    // gets deleted; a nonzero fromTime adds a greater-than bound on time.
                    if (fromTime == 0L) {
                        if (untilTime != 0L) whereLessThan("time", untilTime)
                    } else if (untilTime == 0L) {
                        whereGreaterThan(fromTime, "time")
                    } else {
                        whereBetween("time", fromTime, untilTime)
                    }
                }.build(store.database)

                store.database.connection.executeAndGetChanges(query).also {
                    println("$query\nClean ${table.name}: $it")
                }
            }

            removed += tableRemoved
        }

        return removed
    }
}
