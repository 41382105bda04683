/*
 * Runs SQL on a statement and rethrows any exception as ZeroSqlException carrying the query text.
 */
package app.db.jdbc

import io.ralvenor.db.ZeroSqlException
import java.sql.Statement

internal suspend fun executeStatement(query: String, statement: Statement) =
    try {
        statement.execute(query)
    } catch (ex: Exception) {
        throw ZeroSqlException("Failed to execute query $query", ex)
    }
