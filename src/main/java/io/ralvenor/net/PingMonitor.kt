/*
 * Runs a watchdog loop that pings the server over a WebSocket and closes the session when a ping
 * goes unanswered for too long. Ack timestamps arrive through the Long channel, and each one
 * resets the pending ping. No ping goes out until twice the ping interval has passed since the
 * start, and none until timeoutMs has elapsed since the last ack. The loop ends when the scope,
 * the session or the channel closes, or on a timeout. On any exit the channel is closed.
 */
package io.ralvenor.net

import app.logging.EventHubHolder
import app.sync2.MessageType
import app.sync2.PingFinishedLogger
import app.sync2.TimeToNextPingLogger
import app.sync2.TimeoutMessageSupplier
import app.sync2.WSMessage
import io.ktor.websocket.CloseReason
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield

internal class PingMonitor(
    private val pingIntervalMs: Long,
    private val client: WSSyncClient,
    private val channel: Channel<Long>,
    private val timeoutMs: Long
) {
    suspend fun run(scope: CoroutineScope) {
        var lastAckTime = System.currentTimeMillis()
        // Holds the send time of the outstanding ping; 0 means no ping is awaiting an ack, and
        // each received ack timestamp resets it to 0.
        val lastPingTime = Ref.LongRef()
        // No pings are sent before this point in time
        val scheduledPingTime = 2 * pingIntervalMs + System.currentTimeMillis()
        try {
            while (scope.isActive && client.frameSender.session.isActive) {
                yield()
                // Process any ack timestamps from channel
                val result = channel.tryReceive()
                // A closed ack channel ends monitoring, while an empty one just yields no
                // timestamp and the loop goes on.
                if (result.isClosed) {
                    break
                }
                val ts = result.getOrNull()
                if (ts != null) {
                    lastAckTime = ts
                    lastPingTime.element = 0
                }
                val now = System.currentTimeMillis()
                // With any active subscription the ping timeout is ten times longer:
                // pingIntervalMs 5000 gives 5000 ms with none and 50000 ms with some.
                val interval = if (client.subscriptions.isEmpty()) pingIntervalMs else pingIntervalMs * 10
                if (now >= scheduledPingTime) {
                    if (lastPingTime.element == 0L) {
                        // Wait until the ack timeout has elapsed before pinging
                        val diff = timeoutMs - (now - lastAckTime)
                        EventHubHolder.instance().debug(client.cacheManager.logTag, TimeToNextPingLogger(diff))
                        // Example: timeoutMs 30000 with the last ack 10000 ms ago gives diff
                        // 20000, so the loop sleeps 20 s and then re-checks, by which time an ack
                        // may have arrived.
                        if (diff > 0) {
                            delay(diff)
                            continue
                        }
                        // Send ping message
                        client.ping(
                            WSMessage(MessageType.PING, 0, now.toString())
                        )
                        // Taken after the send, this starts the timeout window that the else
                        // branch compares against interval.
                        lastPingTime.element = System.currentTimeMillis()
                    } else {
                        // Ensure ping timeout not reached
                        if (now - lastPingTime.element > interval) {
                            EventHubHolder.instance().debug(
                                client.cacheManager.logTag,
                                TimeoutMessageSupplier(now, lastPingTime, client)
                            )
                            // The close frame is sent first, and 50 ms pass before both session
                            // channels are torn down.
                            client.frameSender.close(CloseReason(CloseReason.Codes.NORMAL, "Timeout $interval"))
                            // Close channels and session
                            delay(50)
                            client.frameSender.session.incoming.cancel()
                            client.frameSender.session.outgoing.close()
                            channel.close()
                            break
                        }
                        if (!scope.isActive) {
                            break
                        }
                        delay(1000)
                    }
                } else {
                    if (!scope.isActive) {
                        break
                    }
                    delay(2000)
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed only while the scope is still active, so failures raised
            // during cancellation stay silent.
            if (scope.isActive) {
                e.printStackTrace()
            }
        }
        EventHubHolder.instance().debug(client.cacheManager.logTag, PingFinishedLogger(0))
        // Closing here covers every exit path, including cancellation breaks, so senders of ack
        // timestamps see a closed channel.
        channel.close()
    }
}
