/*
 * Returns the first row's rowCount, or null when the row set is empty.
 */
package db.schema

import app.db.jdbc.DbRowSet

private class FirstRowValueLambda : suspend (DbRowSet) -> Any? {
    override suspend fun invoke(rows: DbRowSet): Any? {
        val firstRow = rows.firstOrNull()
        return firstRow?.rowCount
    }
}
