package db.schema

import app.crash.CrashReporter

// Looks up the sqlite_master rowid of a table. Returns null if the table
// doesn't exist. Failures are reported and rethrown together with the query.
internal suspend fun SqliteSchemaManager.tableRowId(table: Table): Int? {
    val tableExist = "SELECT rowid FROM sqlite_master " +
        "WHERE type = 'table' AND name = '${table.name}'"
    try {
        // Only the first row is read, and the cursor is closed either way.
        return database.executeWith(tableExist) { rows -> rows.firstOrNull()?.getInt(0) }
    } catch (e: Exception) {
        CrashReporter.getInstance().log("Failed to execute: $tableExist")
        CrashReporter.getInstance().recordException(e)
        // The rethrown exception keeps the SQL text and the original cause.
        throw Exception("Failed to execute query: $tableExist", e)
    }
}
