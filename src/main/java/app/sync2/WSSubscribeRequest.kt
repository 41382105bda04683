/*
 * Holds a subscription payload, written field by field in the order WSMessage.read uses for
 * SUBSCRIBE_SYNC. Reordering these writes would break that decoding.
 */
package app.sync2

import java.io.DataOutput

data class WSSubscribeRequest(
    val context: String,
    val scope: String,
    val contextId: Long,
    val reset: Boolean,
    val fromRelativeTime: Long
) : SizedWritable {
    override fun estimateSize(): Long = 2 * 4
    override fun write(oos: DataOutput) {
        oos.writeUTF(context)
        oos.writeUTF(scope)
        oos.writeLong(contextId)
        oos.writeBoolean(reset)
        oos.writeLong(fromRelativeTime)
    }
}
