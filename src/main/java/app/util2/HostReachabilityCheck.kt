/*
 * Resolves the host and probes whether it answers within 1500 ms, then posts the boolean outcome
 * to the given Handler unless the shared cancellation flag was set. A failed lookup or probe
 * counts as unreachable.
 */
package app.util2

import android.os.Handler
import java.net.InetAddress
import kotlin.jvm.internal.Ref

internal class HostReachabilityCheck(
    private val cancelled: Ref.BooleanRef,
    private val handler: Handler,
    private val host: String,
    private val callback: (Boolean) -> Unit
) {
    suspend fun check() {
        val result = try {
            InetAddress.getByName(host).isReachable(1500)
        } catch (e: Throwable) {
            // Any lookup or probe failure becomes null, which the else branch reports as false.
            null
        }

        // Report on the handler's thread unless the check was cancelled meanwhile
        if (result == true) {
            if (cancelled.element) return
            handler.post(TrueCallbackRunnable(callback))
        } else {
            if (cancelled.element) return
            handler.post(FalseCallbackRunnable(callback))
        }
    }
}
