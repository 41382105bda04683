package app.db.jdbc

/**
 * The first lambda argument is ignored; only the statement is needed.
 */
public suspend fun GetDatabaseName(database: ConnectionPoolBase): String =
    database.withStatement { _, statement -> QueryDatabaseName(statement) }
