package app.db.jdbc

/**
 * The rows of one query result (a JDBC ResultSet or an Android Cursor), walked once. Each row
 * reads the shared cursor, so it holds only until the next row is taken.
 */
abstract class DbRowSet : Iterable<ResultRowReader> {
    open val columnNames: List<String> get() = columnNames()

    open fun columnNames(): List<String> = columnNames

    /** The values of column [index] of every row, as longs. */
    fun longColumn(index: Int): List<Long> = mapNotNull { it.getLong(index) }

    fun isNotEmpty(): Boolean = iterator().hasNext()
}
