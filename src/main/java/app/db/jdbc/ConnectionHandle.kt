/*
 * Wraps one JDBC connection and at most one current statement. close releases the statement before
 * the connection, while closeStatement drops only the statement and keeps the connection open.
 */
package app.db.jdbc

import java.sql.Connection
import java.sql.Statement

class ConnectionHandle internal constructor(
    internal val connection: Connection
) {

    var statement: Statement? = null
    private val startTime = System.currentTimeMillis()

    companion object {
        val DEFAULT = ConnectionHandle(connection = UnimplementedConnection())
    }

    fun close() {
        // Each step has its own try, so a failure closing the statement still lets the connection
        // close; errors are printed, not rethrown.
        try {
            closeStatement()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            connection.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /** Commits the work done so far when the connection is not in autocommit mode. */
    fun open() { if (!connection.autoCommit) connection.commit() }

    fun closeStatement() {
        statement?.close()
        statement = null
        System.currentTimeMillis()
    }
}
