/*
 * Invoked as a suspending block on a coroutine scope, it closes the client's frame sender with a
 * normal "Too many unhandled ACKs" reason.
 */
package app.sync2

import io.ktor.websocket.CloseReason
import io.ralvenor.net.WSSyncClient

class AckOverflowHandler(private val client: WSSyncClient, private val completion: Any? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client.sender.close(CloseReason(CloseReason.Codes.NORMAL, "Too many unhandled ACKs"))
    }
}
