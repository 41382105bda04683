package db.schema

import app.db.jdbc.DbAccessor
import query.DatabaseDialect

/**
 * A database as the sync engine's schema code sees it: its dialect, the SQL it writes for the
 * current time, the connection the statements run on, and the schema operations a dialect
 * implements (SqliteSchemaManager on the device).
 */
abstract class DatabaseBase(val version: Int) {
    open val rowIdColumn: String = "rowid"
    open val driverType: DatabaseDialect = DatabaseDialect.SQLITE
    open val nowMicrosExpr: String = "CAST((julianday('now') - 2440587.5)*86400000000 AS INTEGER)"
    open val nowMillisExpr: String = "CAST((julianday('now') - 2440587.5)*86400000 AS INTEGER)"
    open val systemTables: List<String> = emptyList()
    open val logTag: String = "db"

    /** How often each trigger name was handed out in this pass (names get a numeric suffix). */
    val triggerNameCounts = HashMap<String, Int>()

    abstract fun getDatabase(): DbAccessor

    fun accessor(): DbAccessor = getDatabase()

    open suspend fun getTableRowIds(): Map<String, Int> = emptyMap()

    open suspend fun readColumns(tableName: String): List<TableColumn> = emptyList()

    abstract suspend fun createTable(table: Table)

    abstract suspend fun renameTable(oldName: String, newName: String)

    abstract suspend fun dropIndex(name: String)

    abstract suspend fun dropTables(tables: List<String>): IntArray

    companion object {
        /** Default values that stand for "the time of the insert" in a column definition. */
        const val DEFAULT_NOW = "<now>"
        const val DEFAULT_NOW_MILLIS = "<now_millis>"

        @JvmField
        val currentTime: Any = DEFAULT_NOW
        @JvmField
        val nowMicrosDefault: Any = DEFAULT_NOW
        @JvmField
        val nowMillisDefault: Any = DEFAULT_NOW_MILLIS

        /** The dialect queries render with when no database is at hand (toString). */
        @JvmField
        val DEFAULT: DatabaseBase = object : DatabaseBase(0) {
            override fun getDatabase(): DbAccessor = throw UnsupportedOperationException("no connection")
            override suspend fun createTable(table: Table) = Unit
            override suspend fun renameTable(oldName: String, newName: String) = Unit
            override suspend fun dropIndex(name: String) = Unit
            override suspend fun dropTables(tables: List<String>): IntArray = IntArray(0)
        }

        @JvmField
        val defaultDB: DatabaseBase = DEFAULT

        suspend fun createTable(driver: DatabaseBase, table: Table) = driver.createTable(table)
    }
}
