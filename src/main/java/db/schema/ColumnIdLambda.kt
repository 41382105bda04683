/*
 * Wraps a column so a suspend call returns its id at call time.
 */
package db.schema

private class ColumnIdLambda(private val column: TableColumn) : suspend () -> Int {
    override suspend fun invoke(): Int {
        return column.id
    }
}
