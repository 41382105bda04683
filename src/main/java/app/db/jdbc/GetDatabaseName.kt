package app.db.jdbc

/**
 * Only the statement is needed.
 */
public suspend fun getDatabaseName(database: ConnectionPoolBase): String =
    database.withStatement { statement -> queryDatabaseName(statement) }
