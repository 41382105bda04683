package app.sync2

import io.ktor.websocket.CloseReason
import io.ralvenor.net.WSSyncClient

class AckOverflowHandler(private val client: WSSyncClient) {

    suspend operator fun invoke() {
        // NORMAL code ends the session without signaling an internal error.
        client.sender.close(CloseReason(CloseReason.Codes.NORMAL, "Too many unhandled ACKs"))
    }
}
