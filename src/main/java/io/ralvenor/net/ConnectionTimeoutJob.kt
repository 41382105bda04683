/*
 * Sends one packet to a websocket sync client as a job, and does nothing once the session is no
 * longer active. If the send throws, the error is printed, and after a per-connection delay the
 * connection is closed normally with reason "Timeout".
 */
package io.ralvenor.net

import kotlinx.coroutines.isActive
import kotlinx.coroutines.delay
import io.ktor.websocket.CloseReason
import app.sync2.WSMessage

class ConnectionTimeoutJob(
    val client: WSSyncClient,
    val packet: WSMessage) {

    // Sends the packet while the session is active; on failure waits, then closes the connection.
    suspend operator fun invoke() {
        val sink = client.frameSender
        try {
            if (!sink.session.isActive) return
            client.send(packet)
            // A successful send returns here and skips the drop path below.
            return
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        // The combined client label and connection id selects the delay and tags both log lines.
        val label = client.label() + "-" + client.connectionId
        val timeout = WSSyncClient.timeoutFor(label)
        println("Wait " + timeout + " ms before connection drop (for: " + label + ")")
        delay(timeout)
        println("Connection dropped (for: $label)")
        val reason = CloseReason(CloseReason.Codes.NORMAL, "Timeout")
        sink.close(reason)
    }
}
