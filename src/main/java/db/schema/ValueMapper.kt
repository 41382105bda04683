/*
 * Maps a column to its plain name, with no backtick quoting.
 */
package db.schema

internal object ValueMapper : (Column) -> String {
    override fun invoke(column: Column): String = column.name
}
