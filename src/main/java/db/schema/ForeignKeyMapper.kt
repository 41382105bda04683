/*
 * Backtick-quotes the column a foreign key references; no key inserts null.
 */
package db.schema

internal object ForeignKeyMapper : (Column) -> String {
    override fun invoke(column: Column): String {
        return "`${column.foreignKey?.toColumn}`"
    }
}
