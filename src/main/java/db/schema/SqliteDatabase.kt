/*
 * Gives the base database class a SQLite dialect and routes data access through the supplied
 * fallback executor.
 */
package db.schema

import app.db.jdbc.DbAccessor
import app.db.jdbc.FallbackConnectionExecutor
import app.sync.schema.DatabaseEntity
import query.DatabaseDialect
import query.ColumnSpec
import query.TriggerBuilder

class SqliteDatabase(private val executor: FallbackConnectionExecutor) : DatabaseBase(0) {
    // SQLite variant: schema changes are no-ops and lookups return empty results.
    private val dialect = DatabaseDialect.SQLITE
    /**
     * Reports the fixed SQLITE dialect.
     */
    override val driverType: DatabaseDialect get() = dialect
    override fun getDatabase(): DbAccessor = executor

    /**
     * Returns an empty array, so there are no per-table counts even for a non-empty list.
     */
    override suspend fun dropTables(tables: List<String>): IntArray = IntArray(0)

    override suspend fun createTable(table: Table) = Unit

    override suspend fun renameTable(oldName: String, newName: String) = Unit

    suspend fun dropAllTriggers(): Set<String> = emptySet()

    /**
     * False tells callers that no trigger was created.
     */
    override suspend fun createTrigger(trigger: TriggerBuilder, clazz: ColumnSpec): Boolean = false

    override suspend fun dropIndex(indexName: String) = Unit

    /**
     * Callers get no column-table pairs for any table name.
     */
    suspend fun fetchColumns(table: String): List<Pair<Column, Table>> = emptyList()

    override suspend fun addDeletedColumnIfMissing(table: DatabaseEntity) = Unit
}
