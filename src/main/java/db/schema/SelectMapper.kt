/*
 * Maps a column to its name wrapped in backticks.
 */
package db.schema

internal object SelectMapper : (Column) -> String {
    override fun invoke(column: Column): String = "`${column.name}`"
}
