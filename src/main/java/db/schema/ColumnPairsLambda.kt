/*
 * Builds a map from each row's column-1 string to its column-0 int, and skips rows with a null
 * name.
 */
package db.schema

import app.db.jdbc.DbRowSet

private class ColumnPairsLambda : suspend (DbRowSet) -> Map<String, Int?> {
    override suspend fun invoke(rows: DbRowSet): Map<String, Int?> {
        val mutableList = mutableListOf<Pair<String, Int?>>()

        for (row in rows) {
            val name = row.getString(1) ?: continue
            val columnId = row.getInt(0)
            mutableList.add(name to columnId)
        }

        // If a name repeats, toMap keeps the last pair.
        return mutableList.toMap()
    }
}
