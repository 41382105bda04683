/*
 * Fetches the current database name from the first column of the first row.
 */
package app.db.jdbc

import io.ralvenor.db.QueryException
import java.sql.Statement

internal suspend fun queryDatabaseName(statement: Statement): String {
    val rs = statement.executeQuery("SELECT database()")
    return rs.use {
        if (!it.next()) throw QueryException("SELECT database()", "queryOneString")
        // A SQL NULL name is returned as an empty string.
        it.getString(1) ?: ""
    }
}
