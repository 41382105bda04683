/*
 * Reads a column's stream fully into bytes and closes it; a null stream gives null.
 */
package db.schema

import app.db.jdbc.ResultRowReader
import app.logging.StreamUtils

internal object BlobColumnGetter : (ResultRowReader, Int) -> ByteArray? {
    override fun invoke(reader: ResultRowReader, column: Int): ByteArray? =
        reader.getStream(column)?.use { StreamUtils.readBytes(it) }
}
