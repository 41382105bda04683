/*
 * Wraps a column's name in backticks to quote it in SQL.
 */
package db.schema

internal object ColumnNameMapper : (Column) -> String {
    override fun invoke(column: Column): String = "`${column.name}`"
}
