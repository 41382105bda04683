package app.db.jdbc

import io.ralvenor.db.ResultUsedException
import java.sql.ResultSet
import java.sql.SQLException

class ResultRows(val resultSet: ResultSet) : DbRowSet() {

    private var used = false

    private val metaData = lazy { resultSet.metaData }

    override fun columnNames() : List<String> {
        return (1..metaData.value.columnCount).map { index -> metaData.value.getColumnLabel(index) }
    }

    override fun iterator(): Iterator<ResultRowReader> {
        // A ResultSet cursor can be walked only once, so a second iterator() call throws
        // ResultUsedException.
        if (used) throw ResultUsedException()

        used = true

        return object : Iterator<ResultRowReader> {

            // Result of a ResultSet.next() already done by hasNext(), null if next() has to advance itself
            private var pendingNext: Boolean? = null

            override fun hasNext() : Boolean {
                val next = pendingNext
                if (next != null) return next

                // An SQLException while advancing is rethrown rather than reported as no more
                // rows.
                return try {
                    resultSet.next().also { this.pendingNext = it }
                } catch (ex: SQLException) {
                    throw ex
                }
            }

            override fun next() : ResultRowReader {
                // If hasNext() already advanced the cursor, advancing again here would skip a row.
                if (pendingNext == null)
                    resultSet.next()

                pendingNext = null

                // Each row reads the shared cursor live, so it holds only until the next advance.
                return ResultSetRow(resultSet)
            }
        }
    }
}
