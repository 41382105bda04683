/*
 * Holds the initial-data payload: writes context, scope and id, then hands the stream to
 * InitialData, matching what WSMessage.read decodes for INIT_DATA.
 */
package app.sync2

import app.event.InitialData
import java.io.DataOutput

data class WSData(
    val context: String,
    val scope: String,
    val contextId: Long,
    val data: InitialData
) : SizedWritable {
    override fun estimateSize(): Long = data.estimateSize()
    override fun write(oos: DataOutput) {
        oos.writeUTF(context)
        oos.writeUTF(scope)
        oos.writeLong(contextId)
        data.write(oos)
    }
}
