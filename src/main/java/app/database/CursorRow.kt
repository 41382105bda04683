/*
 * Adapts an Android Cursor to ResultRowReader and reads from whatever row the cursor is on. The
 * typed getters return null for SQL NULL instead of the cursor's zero or empty default.
 */
package app.database

import android.database.Cursor
import app.db.jdbc.ResultRowReader
import java.io.ByteArrayInputStream
import java.io.InputStream

class CursorRow(private val cursor: Cursor) : ResultRowReader() {
    override fun getStream(index: Int): InputStream? {
        // Blob columns are wrapped in an in-memory stream; a NULL blob gives null, not an empty
        // stream.
        return (if (cursor.isNull(index)) null else cursor.getBlob(index))?.let { bytes -> ByteArrayInputStream(bytes) }
    }

    override fun getLong(index: Int): Long? {
        return if (cursor.isNull(index)) null else cursor.getLong(index)
    }

    override fun getDouble(index: Int): Double? {
        return if (cursor.isNull(index)) null else cursor.getDouble(index)
    }

    override fun getInt(index: Int): Int? {
        return if (cursor.isNull(index)) null else cursor.getInt(index)
    }

    override fun getRowCount(): Int? {
            // Reads the column named value in the current row, not the number of rows in the
            // cursor.
            val columnIndex = cursor.getColumnIndex("value")
            return if (cursor.isNull(columnIndex)) null else cursor.getInt(columnIndex)
    }
    override fun getLongValue(index: Int): Long? {
        return if (cursor.isNull(index)) null else cursor.getLong(index)
    }

    override fun getLongByName(name: String): Long? {
        val columnIndex = cursor.getColumnIndex(name)
        return if (cursor.isNull(columnIndex)) null else cursor.getLong(columnIndex)
    }

    override fun getString(index: Int): String? {
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }

    override fun getStringByName(name: String): String? {
        val columnIndex = cursor.getColumnIndex(name)
        return if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
    }

    /**
     * Picks the getter by the stored type: integers come back as Long and floats as Double, so an
     * INTEGER 5 yields 5L, never an Int; strings and any other type go through getString.
     */
    override fun getValue(index: Int): Any? = when (cursor.getType(index)) {
        Cursor.FIELD_TYPE_NULL -> null
        Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(index)
        Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(index)
        Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(index)
        else -> cursor.getString(index)
    }
}
