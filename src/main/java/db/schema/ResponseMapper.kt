/*
 * Maps a column to its bare, unquoted name.
 */
package db.schema

internal object ResponseMapper : (Column) -> String {
    override fun invoke(column: Column): String = column.name
}
