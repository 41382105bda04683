/*
 * Adapts an AndroidSqliteConnection to SqliteSchemaManager, exposing that one connection as
 * connection, driver and queries, and registering itself on it at construction. insertRecords
 * takes one of two paths: change sets of any kind other than NONE are rendered to SQL and run
 * through the driver, and NONE change sets go straight to the connection's own insert.
 */
package app.database

import db.schema.SqliteSchemaManager
import query.ChangeSet

class SqliteQueryAdapter(private val androidSQLite: AndroidSqliteConnection) : SqliteSchemaManager(androidSQLite) {
    override suspend fun insertRecords(record: ChangeSet, something: Boolean): Map<String, String>? {
        if (record.kind != ChangeSet.Kind.NONE) {
            // Non-plain change sets are rendered to SQL and run through the driver
            val sql = record.toSql(this)
            // Turns the first result row into a map from column name to value, with null column
            // values stored as empty strings; a query with no rows returns null.
            return driver.query(sql) { rows -> rows.firstOrNull()?.let { row -> rows.columnNames.indices.associate { rows.columnNames[it] to (row.getString(it) ?: "") } } }
        } else {
            // Only the first returned id is used, under the key "rowid"; an empty result gives
            // null.
            return androidSQLite.insertRecords(record).firstOrNull()?.let { mapOf("rowid" to it.toString()) }
        }
    }

    /**
     * Sets this adapter as both provider and queryAdapter on the connection, so the two hold
     * references to each other.
     */
    init {
        androidSQLite.provider = this
        androidSQLite.queryAdapter = this
    }

    /** Runs [sql] on the connection (VACUUM, PRAGMA ...). */
    suspend fun execute(sql: String): Boolean = androidSQLite.execute(sql)

    override val connection: AndroidSqliteConnection get() = androidSQLite
    override val driver: AndroidSqliteConnection get() = androidSQLite
    override val queries: AndroidSqliteConnection get() = androidSQLite
}
