/*
 * Reads a date column as a nullable Long through getLong.
 */
package db.schema

import app.db.jdbc.ResultRowReader

internal object DateColumnGetter : (ResultRowReader, Int) -> Long? {
    override fun invoke(reader: ResultRowReader, column: Int): Long? = reader.getLong(column)
}
