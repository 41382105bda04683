/*
 * Runs an update that asks for generated keys and returns the first key, or null when no key comes
 * back.
 */
package app.db.jdbc

import java.sql.Statement

internal suspend fun updateReturningKey(database: ConnectionPoolBase, sql: String, statement: Statement): Long? =
    try {
        // An update count of -1 is treated as producing no key.
        if (statement.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS) == -1) {
            null
        } else {
            statement.generatedKeys.use {
                if (it.next()) it.getLong(1) else null
            }
        }
    } catch (ex: Exception) {
        throw Exception("Query failed: $sql", ex)
    }
