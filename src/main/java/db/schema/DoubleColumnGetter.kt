/*
 * Reads a column's value as a nullable Double by its index.
 */
package db.schema

import app.db.jdbc.ResultRowReader

internal object DoubleColumnGetter : (ResultRowReader, Int) -> Double? {
    override fun invoke(reader: ResultRowReader, column: Int): Double? = reader.getDouble(column)
}
