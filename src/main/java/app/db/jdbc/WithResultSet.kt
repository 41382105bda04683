/*
 * Runs a query, gives its rows to the block as ResultRows, then closes the result set.
 */
package app.db.jdbc

import java.sql.Statement

internal suspend fun <T> withResultSet(
    statement: Statement,
    sql: String,
    block: suspend (DbRowSet) -> T
): T {
    val rs = statement.executeQuery(sql)
    return rs.use {
        block(ResultRows(rs))
    }
}
