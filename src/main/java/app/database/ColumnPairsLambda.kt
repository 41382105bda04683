package app.database

import app.collections.CollectionUtils
import app.collections.CollectionUtils4
import app.db.jdbc.DbRowSet
import query.ChangeSet

/**
 * Turns each row into a map from column name to string, following query.columns order.
 */
internal class ColumnPairsLambda(private val query: ChangeSet) : suspend (DbRowSet) -> ArrayList<Map<String, String>> {
    override suspend fun invoke(sourceRows: DbRowSet): ArrayList<Map<String, String>> {
        // Presizes the list to the row count, or 10 when it is unknown.
        val result = ArrayList<Map<String, String>>(CollectionUtils.collectionSizeOrDefault(sourceRows, 10))
        for (rows in sourceRows) {
            val pairs = ArrayList<Pair<String, String>>()
            val columns = query.columns
            var index = 0

            for (columnName in columns) {
                val currentIndex = index + 1
                // The internal row id column is left out of the map
                if (columnName == "__ROWID") {
                    index = currentIndex
                    continue
                }
                pairs.add(columnName to rows.getString(index))
                index = currentIndex
            }
            result.add(CollectionUtils4.toMap(pairs))
        }
        return result
    }
}
