/*
 * Deletes aged rows from the update-time and channel-delete tables for the given batch ids and
 * returns how many rows were removed in total. Each table is checked for existence first, and a
 * missing table adds 0 to the count.
 */
package app.sync

import query.DeleteQuery

class CleanByAge(private val store: ChangeTracker,
                 private val maxAgeSeconds: Long,
                 private val batchIds: List<Int>) {
    @Suppress("RedundantSuspendModifier")
    suspend fun run(): Int {
        // Find the time.
        val now = store.database.currentTime()
        var removed = 0
        // The age is multiplied by 1000 to match the millisecond clock, so now 100000 with 60
        // seconds deletes rows with time below 40000.
        val keepOlderThan = now - (maxAgeSeconds * 1000)

        println("keepOlderThan: $keepOlderThan")

        arrayOf(ChangeTracker.UPDATE_TIME_TABLE,
                ChangeTracker.CHANNEL_DELETE_TABLE).forEach { table ->
            val tableRemoved = if (!store.database.tableExists(table.name)) 0
            else {
                val query = DeleteQuery(table.name).apply {
                    whereIn(batchIds, "field")
                    whereLessThan("time", keepOlderThan)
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
