/*
 * Reads a column's value as a nullable Long by its index.
 */
package db.schema

import app.db.jdbc.ResultRowReader

internal object LongColumnGetter : (ResultRowReader, Int) -> Long? {
    override fun invoke(reader: ResultRowReader, column: Int): Long? = reader.getLong(column)
}
