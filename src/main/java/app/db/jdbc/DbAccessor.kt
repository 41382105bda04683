package app.db.jdbc

import app.db.jdbc.LoggerSource

abstract class DbAccessor(val poolSize: Int = 0) {
    /**
     * `ChannelConnectionPool.close()` drains this many idle entries.
     */
    val parallelism = 1;
    abstract suspend fun execute(sql: String): Boolean
    abstract suspend fun query(sql: String): Any?
    @Deprecated(message = "Avoid using `ignoreFullGroup`")
    abstract suspend fun <T> executeWith(sql: String, block: suspend (DbRowSet) -> T): T
    abstract suspend fun count(sql: String): Long

    /** Runs [sql] and hands its rows to [block]. */
    @Suppress("DEPRECATION")
    suspend fun <T> query(sql: String, block: suspend (DbRowSet) -> T): T = executeWith(sql, block)

    /** The rows of [sql], each a map of column name to value (text, integer, real or blob). */
    @Suppress("DEPRECATION")
    suspend fun select(sql: String): List<HashMap<String, Any?>> = executeWith(sql, ::rowMaps)

    /** Each of [rows] as a map of column name to value. */
    protected fun rowMaps(rows: DbRowSet): List<HashMap<String, Any?>> {
        val names = rows.columnNames
        return rows.map { row -> names.indices.associateTo(HashMap()) { names[it] to row.getValue(it) } }
    }

    /** Runs [block] in one transaction on this connection. */
    open suspend fun <T> transaction(block: suspend DbAccessor.() -> T): T = block()

    companion object : LoggerSource
}
