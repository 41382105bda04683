package app.sync

import app.db.jdbc.DbAccessor
import app.event.ChangeEvent
import query.SelectQuery
import query.SqlUpdateBuilder

class SyncTriggerLoader(
    private val queryBuilder: SelectQuery,
    private val manager: ChangeTracker,
) {
    /**
     * The flag update below runs through this receiver, while the select runs on
     * manager.database.database.
     */
    suspend fun DbAccessor.load(): List<ChangeEvent> {
        val sql = queryBuilder.buildSql(manager.database)
        // Taken before the select: a change row written after it is newer and stays unsynced.
        val selectTime = manager.database.currentTime()

        // Rows with a missing column are skipped
        val changeEvents = manager.database.database.executeWith(sql){ rows ->
            rows.mapNotNull { row ->
                row.getLongValue(0)?.let{ timeTableId ->
                    row.getInt(1)?.let{ changeType ->
                        row.getLongValue(2)?.let{ entityId ->
                            row.getInt(3)?.let{ entityType ->
                                ChangeEvent(timeTableId, changeType.toLong(), entityId.toInt(), entityType.toLong())
                            }
                        }
                    }
                }
            }
        }

        // Mark the unsynced rows read above as synced
        val updateQuery = SqlUpdateBuilder(
            ChangeTracker.UPDATE_TIME_TABLE.name
        ).apply {
            columns += "synced" to 1
            whereEquals(0, "synced")
            whereIn(changeEvents.map { it.id }, "id")
            whereLessThan("updated", selectTime)
        }.build(manager.database)

        // This runs after the select, so the returned events are read before any row is flagged.
        // It flags only the rows of the ids read above that are older than the select.
        execute(updateQuery)

        return changeEvents
    }

    companion object {
        /** The kind of trigger the sync engine installs for its change rows. */
        val SYNC = query.ColumnSpec.CLASS
    }
}
