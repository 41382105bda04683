/*
 * Collects the non-null string in column 0 of each row into a list, in row order, and skips rows
 * where it is null.
 */
package db.schema

import app.db.jdbc.DbRowSet

internal class ColumnNamesLambda : suspend (DbRowSet) -> List<String> {
    override suspend fun invoke(rows: DbRowSet): List<String> {
        val columnNames = mutableListOf<String>()

        for (row in rows) {
            val tableName = row.getString(0) ?: continue
            columnNames.add(tableName)
        }

        return columnNames
    }
}
