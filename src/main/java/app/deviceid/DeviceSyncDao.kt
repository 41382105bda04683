/*
 * Records, per device, channel and channel row, which ranges have been synced, in the _DeviceSync
 * table, and works out what is still left to sync. DeviceIdStore turns each device UUID into a
 * numeric id before any query uses it. The last synced end is read as MAX(`to`), and markSynced
 * adds one row for each range.
 */
package app.deviceid

import app.database.SqliteQueryAdapter
import db.schema.ColumnType
import db.schema.Table
import db.schema.TableColumn
import query.SelectQuery

class DeviceSyncDao(
    private val databaseProvider: SqliteQueryAdapter,
    private val syncFetcher: DeviceIdStore,
) {
    suspend fun getMaxTo(deviceId: Long, channel: Int, channelId: Long): Long {
        // COALESCE turns the NULL that MAX returns for no matching rows into 0, so a device that
        // has never synced reads as 0.
        val query = SelectQuery("COALESCE(MAX(`to`), 0)", table.name)
        query.whereDeviceChannel(deviceId, channel, channelId)
        // The single value the select returns, the maximum `to`, is read back through count.
        return databaseProvider.connection.count(query.build(databaseProvider))
    }

    suspend fun hasRows(): Boolean {
        // True when the table holds at least one row.
        return databaseProvider.connection.count(
            "SELECT COUNT(*) FROM " + table.name + " LIMIT 1"
        ) > 0
    }

    suspend fun runRangeTransaction(
        userId: String, channel: Int, channelId: Long, from: Long, to: Long
    ) {
        // An empty upper bound leaves nothing to record.
        if (to == 0L) return
        // The delete runs inside one transaction, so the rowid subquery and the DELETE that uses
        // it act on the same state.
        databaseProvider.connection.runInTransaction {
            deleteRange(userId, channel, channelId, from, to)
        }
    }

    suspend fun deleteRange(
        userId: String, channel: Int, channelId: Long, from: Long, to: Long
    ) {
        // Unlike getMaxTo, this takes a UUID and resolves it, creating an id if there is none yet.
        val deviceId = syncFetcher.getOrCreateDeviceId(userId)
        val query = SelectQuery(listOf("rowid"))
        query.from(table.name)
        query.whereDeviceChannel(deviceId, channel, channelId)
        // BETWEEN includes both ends. A stored row is matched when its `from` or its `to` falls
        // inside from..to. For example, deleting 10..20 matches a row 15..40 but not a row 0..100,
        // since neither end of 0..100 lies inside 10..20.
        query.where("(" +
                "`from` BETWEEN $from AND $to" +
                " OR `to` BETWEEN $from AND $to" +
                ")")
        // Matching rowids are selected first and then deleted by rowid, reusing the device and
        // channel filter built by the query object.
        databaseProvider.connection.execute(
            "DELETE FROM " + table.name + " WHERE rowid IN (" + query.build(databaseProvider) + ")"
        )
    }

    val database: SqliteQueryAdapter get() = databaseProvider

    suspend fun hasSyncState(): Boolean {
        // The table is created before counting, so this also works before markSynced has ever run.
        databaseProvider.createTable(table)
        return hasRows()
    }

    /** The end of the last range device [deviceId] synced on the scope and context row, 0 when none. */
    suspend fun lastSync(deviceId: Long, channel: Int, channelId: Long): Long = getMaxTo(deviceId, channel, channelId)

    /** Records that [deviceUUID] has the data of the scope and context row from [from] to [to]. */
    suspend fun markSynced(deviceUUID: String, channel: Int, channelId: Long, from: Long, to: Long) {
        // The table is created on first write.
        databaseProvider.createTable(table)
        val deviceId = syncFetcher.getOrCreateDeviceId(deviceUUID)
        // Each call inserts a new row and never merges with earlier ranges, so lastSync takes the
        // maximum over all of them.
        val insert = query.ChangeSet(table.name, listOf("deviceId", "channel", "channelId", "from", "to"))
        insert.addRow(listOf(deviceId, channel, channelId, from, to))
        databaseProvider.connection.execute(insert.toSql(databaseProvider))
    }

    /** The part of from..to that [deviceUUID] has not synced yet: from the last synced end up to [to]. */
    suspend fun syncRange(deviceUUID: String, channel: Int, channelId: Long, from: Long, to: Long): LongArray {
        val deviceId = syncFetcher.getOrCreateDeviceId(deviceUUID)
        val last = getMaxTo(deviceId, channel, channelId)
        // The start is clamped between from and to. With from=10 and to=50: last=30 gives [30,50],
        // last=0 gives [10,50], and last=80 gives [50,50], an empty range.
        return longArrayOf(maxOf(from, minOf(last, to)), to)
    }

    companion object {
        /**
         * Holds the column layout that createTable and every query here use.
         */
        val table = Table(
            name = "_DeviceSync",
            columns = listOf(
                TableColumn("deviceId", ColumnType.INTEGER),
                TableColumn("channel", ColumnType.INTEGER),
                TableColumn("channelId", ColumnType.INTEGER),
                TableColumn("from", ColumnType.INTEGER),
                TableColumn("to", ColumnType.INTEGER),
            )
        )
    }
}
