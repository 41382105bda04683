package app.db.jdbc

import app.db.jdbc.LoggerSource

abstract class DbAccessor {
    /**
     * `ChannelConnectionPool.close()` drains this many idle entries.
     */
    val parallelism = 1;
    abstract suspend fun execute(sql: String): Boolean
    abstract suspend fun query(sql: String): Any?
    @Deprecated(message = "Avoid using `ignoreFullGroup`")
    abstract suspend fun executeWith(sql: String, block: suspend ConnectionHandle.() -> Unit): Any?
    abstract suspend fun count(sql: String): Long

    companion object : LoggerSource
}
