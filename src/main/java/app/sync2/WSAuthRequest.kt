/*
 * Holds the authentication payload and writes its fields in exactly the order WSMessage.read
 * decodes for AUTH messages.
 */
package app.sync2

import java.io.DataOutput

data class WSAuthRequest(
    val dbHash: String,
    val dbVersion: Int,
    val deviceUUID: String,
    val authentication: String
) : SizedWritable {
    override fun estimateSize(): Long = 2 * 4
    override fun write(oos: DataOutput) {
        oos.writeUTF(dbHash)
        oos.writeInt(dbVersion)
        oos.writeUTF(deviceUUID)
        oos.writeUTF(authentication)
    }
}
