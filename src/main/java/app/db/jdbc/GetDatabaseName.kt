package app.db.jdbc

/**
 * Only the statement is needed.
 */
public suspend fun GetDatabaseName(database: ConnectionPoolBase): String =
    database.withStatement { statement -> QueryDatabaseName(statement) }
