/*
 * Exposes a Cursor as a single-use sequence of rows, so a second iterator() call throws
 * ResultUsedException. Every CursorRow returned wraps the same cursor, so a row must be read
 * before the iterator advances.
 */
package app.database

import android.database.Cursor
import app.db.jdbc.DbRowSet
import app.db.jdbc.ResultRowReader
import io.ralvenor.db.ResultUsedException
import java.sql.SQLException

class CursorRowIterable(private val cursor: Cursor) : DbRowSet() {
    private var consumed: Boolean = false

    override val columnNames: List<String>
        get() = List(cursor.columnCount) { cursor.getColumnName(it) }

    override fun iterator(): Iterator<CursorRow> {
        if (consumed) throw ResultUsedException()
        consumed = true
        return object : Iterator<CursorRow> {
            // Result of the last cursor move that next() has not consumed yet
            private var cached: Boolean? = cursor.moveToFirst()
            override fun hasNext(): Boolean {
                cached?.let { return it }
                return try {
                    cursor.moveToNext().also { cached = it }
                } catch (e: SQLException) { false }
            }

            override fun next(): CursorRow {
                // Advances here only when hasNext did not already move; an empty cursor makes
                // moveToFirst false, so hasNext is false at once.
                if (cached == null) cursor.moveToNext()
                cached = null
                return CursorRow(cursor)
            }
        }
    }
}
