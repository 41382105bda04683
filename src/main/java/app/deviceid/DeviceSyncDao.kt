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
    /**
     * Returns 0 when no row matches, because COALESCE replaces the NULL that MAX gives over an
     * empty set.
     */
    suspend fun getMaxTo(deviceId: Long, channel: Int, channelId: Long): Long {
        // Backticks are needed because from and to are SQL keywords.
        val query = SelectQuery("COALESCE(MAX(`to`), 0)", table.name)
        query.whereDeviceChannel(deviceId, channel, channelId)
        return databaseProvider.connection.execute(query.build(databaseProvider))
    }

    /**
     * COUNT(*) always yields one row, so the result is above 0 exactly when the table holds any
     * row.
     */
    suspend fun hasRows(): Boolean {
        return databaseProvider.connection.query(
            "SELECT COUNT(*) FROM " + table.name + " LIMIT 1"
        ) > 0
    }

    suspend fun runRangeTransaction(
        userId: String, channel: Int, channelId: Long, from: Long, to: Long
    ) {
        // An empty upper bound leaves nothing to record.
        if (to == 0L) return
        databaseProvider.connection.runInTransaction {
            deleteRange(userId, channel, channelId, from, to)
        }
    }

    suspend fun deleteRange(
        userId: String, channel: Int, channelId: Long, from: Long, to: Long
    ) {
        val deviceId = syncFetcher.getOrCreateDeviceId(userId)
        val query = SelectQuery(listOf("`from`", "`to`"))
        query.from(table.name)
        query.whereDeviceChannel(deviceId, channel, channelId)
        // BETWEEN is inclusive at both ends. Only rows with an end inside from..to match, so a row
        // spanning past both ends is not matched.
        query.where("(" +
                "`from` BETWEEN $from AND $to" +
                " OR `to` BETWEEN $from AND $to" +
                ")")
        databaseProvider.connection.executeWith(query.build(databaseProvider)) { _, _ -> }
    }

    companion object {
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
