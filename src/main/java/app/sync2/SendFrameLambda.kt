/*
 * When invoked, sends one WSMessage built from a message type, a timeout and a payload through the
 * client's sender; the second constructor takes a completion argument and drops it.
 */
package app.sync2

import io.ralvenor.net.WSSyncClient

class SendFrameLambda(
    private val client: WSSyncClient,
    private val handler: MessageType,
    private val timeoutMillis: Long,
    private val sessionEntry: SizedWritable
) {
    constructor(client: WSSyncClient, handler: MessageType, timeoutMillis: Long, sessionEntry: SizedWritable, completion: Any?) :
        this(client, handler, timeoutMillis, sessionEntry)

    suspend operator fun invoke() {
        client.sender.send(WSMessage(handler, timeoutMillis, sessionEntry))
    }
}
