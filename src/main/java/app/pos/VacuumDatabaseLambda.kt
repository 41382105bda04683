/*
 * Runs SQLite VACUUM on the helper's connection and returns true once execute returns.
 */
package app.pos

import app.database.SqliteQueryAdapter

class VacuumDatabaseLambda(val databaseHelper: SqliteQueryAdapter) {

    public final suspend fun invoke(): Boolean {
        databaseHelper.connection.execute("VACUUM;")
        return true
    }
}
