/*
 * Holds a change-set payload: writes context, scope and id, then lets ChangesData write the rest,
 * which WSMessage.read decodes for SYNC.
 */
package app.sync2

import app.event.ChangesData
import java.io.DataOutput

data class WSSync(
    val context: String,
    val scope: String,
    val contextId: Long,
    val data: ChangesData
) : SizedWritable {
    override fun estimateSize(): Long = data.estimateSize()
    override fun write(oos: DataOutput) {
        oos.writeUTF(context)
        oos.writeUTF(scope)
        oos.writeLong(contextId)
        data.write(oos)
    }
}
