/*
 * Builds a timeout text only when invoked: the timeout minus the value in the shared LongRef, the
 * client's debug state and the count of subscribe-ack callbacks.
 */
package app.sync2

import io.ralvenor.net.WSSyncClient
import kotlin.jvm.internal.Ref

class TimeoutMessageSupplier(
    val timeoutMs: Long,
    val startTime: Ref.LongRef,
    val client: WSSyncClient
) : Function0<String> {

    override fun invoke(): String {
        val timePassed = (timeoutMs - startTime.element)
        val archive = client.debugState()
        val subscribeAck = client.subscribeAckCallbacks.size

        return "Timeout $timePassed ms - $archive [subscribeAckCallbacks: $subscribeAck]"
    }
}
