/*
 * Holds the authentication reply payload and writes its fields in the order WSMessage.read expects
 * for AUTH_RESPONSE.
 */
package app.sync2

import java.io.DataOutput

data class WSAuthResponse(
    val databaseTime: Long,
    val authentication: String,
    val error: String?
) : SizedWritable {
    override fun estimateSize(): Long = 2 * 4
    override fun write(oos: DataOutput) {
        oos.writeLong(databaseTime)
        oos.writeUTF(authentication)
        // A null error goes out as an empty UTF string.
        oos.writeUTF(error ?: "")
    }
}
