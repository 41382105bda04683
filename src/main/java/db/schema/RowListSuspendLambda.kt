package db.schema

import app.db.jdbc.DbRowSet

// Reads the first column of each row as a nullable string.
internal suspend fun DbRowSet.readFirstColumn(): List<String?> = map { it.getString(0) }
