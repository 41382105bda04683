package db.schema

import app.db.jdbc.DbRowSet

private class ColumnPairsLambda : suspend (DbRowSet) -> Map<String, Int?> {
    override suspend fun invoke(rows: DbRowSet): Map<String, Int?> {
        val mutableList = mutableListOf<Pair<String, Int?>>()

        for (row in rows) {
            val str = row.getString(1) ?: continue
            val columnId = row.getInt(0)
            mutableList.add(str to columnId)
        }

        // Rows with no name are skipped; for a duplicate name the last row's id wins.
        val map = mutableList.toMap()
        return map
    }
}
