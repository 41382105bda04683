/*
 * Reads typed values from the current row of a JDBC ResultSet and turns SQL NULL into Kotlin null.
 * Callers pass zero-based indexes, which are shifted by one to JDBC's one-based columns, so
 * getInt(0) reads column 1. Each getter reads its column before calling wasNull, because wasNull
 * only reports on the last value read.
 */
package app.db.jdbc

import java.io.InputStream
import java.sql.ResultSet

internal class ResultSetRow(
    private val result: ResultSet
) : ResultRowReader() {

    override fun getStream(index: Int): InputStream? {
        val value = result.getBinaryStream(index + 1)
        return if (!result.wasNull())
            value
        else null
    }

    /**
     * Reads the column as a timestamp and returns its milliseconds since the epoch; getLongValue
     * is the one that reads a plain numeric long.
     */
    override fun getLong(index: Int): Long? {
        return result.getTimestamp(index + 1)
            ?.takeIf { !result.wasNull()}
            ?.time
    }

    override fun getDouble(index: Int): Double? {
        // getDouble returns 0.0 for SQL NULL, so only wasNull tells a stored zero from a missing
        // value.
        val value = result.getDouble(index + 1)
        return if (!result.wasNull())
            value
        else null
    }

    override fun getInt(index: Int): Int? {
        val value = result.getInt(index + 1)
        return if (!result.wasNull())
            value
        else null
    }

    override fun getRowCount(): Int? {
        val value = result.getInt("value")
        return if (!result.wasNull())
            value
        else null
    }

    override fun getLongValue(index: Int): Long? {
        val value = result.getLong(index + 1)
        return if (!result.wasNull())
            value
        else null
    }

    override fun getLongByName(name: String): Long? {
        val value = result.getLong(name)
        return if (!result.wasNull())
            value
        else null
    }

    override fun getString(index: Int): String? {
        return result.getString(index + 1)
            ?.takeIf { !result.wasNull()}
            ?.toByteArray(Charsets.UTF_8)?.let { String(it, Charsets.UTF_8 ) }
    }

    override fun getStringByName(name: String): String? {
        val value = result.getString(name)
        return if (!result.wasNull())
            value
        else null
    }
}
