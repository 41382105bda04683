/*
 * Reads a column's value as a nullable String by its index.
 */
package db.schema

import app.db.jdbc.ResultRowReader

internal object StringColumnGetter : (ResultRowReader, Int) -> String? {
    override fun invoke(reader: ResultRowReader, column: Int): String? = reader.getString(column)
}
