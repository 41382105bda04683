/*
 * Returns the first row's first column as a Long, and throws QueryException when there are no
 * rows.
 */
package app.db.jdbc

import io.ralvenor.db.QueryException
import java.sql.Statement

internal suspend fun queryOneLong(statement: Statement, sql: String): Long {
    val rs = statement.executeQuery(sql)
    return rs.use {
        if (!it.next()) throw QueryException(sql, "queryOneLong")
        // JDBC getLong reads SQL NULL as 0.
        it.getLong(1)
    }
}
