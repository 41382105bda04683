/*
 * Wraps a suspending block as a job for a websocket sync client. With retryOnDrop set, the block
 * runs directly. Otherwise it runs under the client's mutex, and a failure becomes a delayed
 * normal close of the connection.
 */
package io.ralvenor.net

import kotlinx.coroutines.delay
import io.ktor.websocket.CloseReason

class ConnectionDropJob(
    val retryOnDrop: Boolean,
    val block: suspend () -> Unit,
    val client: WSSyncClient) {

    // Runs the block under the client's lock; on failure waits, then closes the connection.
    suspend operator fun invoke() {
        // With retryOnDrop set, nothing is caught here, so the block's failures propagate to the
        // caller.
        if (retryOnDrop) {
            block()
        } else {
            val mutex = client.lock
            mutex.lock()
            try {
                block()
            } catch (ex: Throwable) {
                ex.printStackTrace()
                val label = client.label() + "-" + client.connectionId
                val delayMs = WSSyncClient.timeoutFor(label)
                println("Wait " + delayMs + " ms before connection drop (for: " + label + ")")
                delay(delayMs)
                println("Connection dropped (for: $label)")
                val reason = CloseReason(CloseReason.Codes.NORMAL, ex.message ?: "Internal Error")
                client.frameSender.close(reason)
            } finally {
                // Unlocked in finally, so the mutex is released even if the delay or the close
                // throws.
                mutex.unlock()
            }
        }
    }
}
