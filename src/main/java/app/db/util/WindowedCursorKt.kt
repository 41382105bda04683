/*
 * Runs the query through m and, when triple is set and the result is a windowed cursor whose
 * window holds fewer rows than its full count, copies every row into an in-memory MatrixCursor and
 * closes the source. Otherwise the cursor from m is returned unchanged.
 */
package app.db.util

import E0.m_2
import J0.f_2
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor

fun m_2.copyWindowedCursor(query: f_2, triple: Boolean): Cursor {
    val cursor = m(query)
    if (triple && cursor is AbstractWindowedCursor) {
        val totalCount = cursor.count
        // With no window attached, numRows falls back to totalCount, so no copy is made; e.g.
        // count 5000 with a 2000-row window triggers the copy.
        val numRows = if (cursor.hasWindow())
            cursor.window.numRows else totalCount
        // The window holds only part of the result, so copy all rows into memory
        if (numRows < totalCount) {
            // use closes the source cursor even if copying throws, so the caller only ever holds
            // the copy.
            val dummy = cursor.use {
                val copy = MatrixCursor(it.columnNames, it.count)
                while (it.moveToNext()) {
                    val entry = Array<Any?>(it.columnCount) { index ->
                        when (it.getType(index)) {
                            Cursor.FIELD_TYPE_NULL -> null
                            Cursor.FIELD_TYPE_INTEGER -> it.getLong(index)
                            Cursor.FIELD_TYPE_FLOAT -> it.getDouble(index)
                            Cursor.FIELD_TYPE_STRING -> it.getString(index)
                            Cursor.FIELD_TYPE_BLOB -> it.getBlob(index)
                            else -> throw IllegalStateException()
                        }
                    }
                    copy.addRow(entry)
                }
                copy
            }
            return dummy
        }
    }
    return cursor
}
