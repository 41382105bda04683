/*
 * Maps each device UUID to a local number stored in the _Device table and keeps resolved numbers
 * in memory. getOrCreateDeviceId checks the cache, then the table, inserting a row when none
 * matches and reading the id back. filterDevice narrows a query to one device, channel and channel
 * row.
 */
package app.deviceid

import app.database.SqliteQueryAdapter
import db.schema.ColumnType
import db.schema.Table
import db.schema.TableColumn
import query.ChangeSet
import query.ConditionBuilder
import query.ConflictStrategy
import query.SelectQuery

/** Numbers the devices that sync with this database: each device UUID gets a local id (this device is 0). */
class DeviceIdStore(val database: SqliteQueryAdapter) {
    /**
     * Entries are never removed, so a UUID is looked up in the database at most once per store
     * unless callers race.
     */
    private val ids = java.util.concurrent.ConcurrentHashMap<String, Long>()

    suspend fun deviceId(uuid: String): Long = getOrCreateDeviceId(uuid)

    suspend fun getOrCreateDeviceId(uuid: String): Long {
        ids[uuid]?.let { return it }
        // Runs before the lookup so the select below has a table to read.
        database.createTable(table)
        val find = SelectQuery("id", table.name).whereEquals(uuid, "uuid").build(database)
        var id = database.connection.count(find)
        // Zero means no row matched this UUID, so one is inserted and the same query is run again.
        if (id == 0L) {
            val insert = ChangeSet(table.name, listOf("uuid"), ConflictStrategy.IGNORE)
            insert.addRow(listOf(uuid))
            database.connection.execute(insert.toSql(database))
            id = database.connection.count(find)
        }
        ids[uuid] = id
        return id
    }

    companion object {
        /**
         * id is an auto-increment primary key, so the insert gives only uuid and the database
         * chooses the id.
         */
        val table = Table(
            name = "_Device",
            columns = listOf(
                TableColumn("id", ColumnType.INTEGER, primaryKey = 1, autoIncrement = true),
                TableColumn("uuid", ColumnType.TEXT),
            )
        )
    }
}

/** Rows of the device [deviceId] on the scope [channel] and context row [channelId]. */
fun <T : ConditionBuilder<T>> T.filterDevice(deviceId: Long, channel: Int, channelId: Long): T =
    whereEquals(deviceId, "deviceId").whereEquals(channel, "channel").whereEquals(channelId, "channelId")

/**
 * Same filter under a second name, with the same argument order.
 */
fun <T : ConditionBuilder<T>> T.whereDeviceChannel(deviceId: Long, channel: Int, channelId: Long): T =
    filterDevice(deviceId, channel, channelId)
