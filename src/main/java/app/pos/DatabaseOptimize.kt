package app.pos

import app.database.SqliteQueryAdapter as DatabaseConnectionHolder

class DatabaseOptimize(
    private val owner: DatabaseConnectionHolder
) {
    suspend fun invoke(): Boolean {
    owner.connection.execute("PRAGMA optimize;")
    // Always true once execute returns; any failure propagates as an exception.
    return true
    }
}
