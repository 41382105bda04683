/*
 * Runnable scheduled to follow up a Wi-Fi network request: it unregisters the network callback
 * first. If the shared connected flag is still false, it passes the same flag, handler, host and
 * result callback to a HostReachabilityCheck launched through AppUtils.launchOnIoNamed.
 */
package app.util2

import android.net.ConnectivityManager
import android.os.Handler
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class WifiNetworkRetry(
    private val manager: ConnectivityManager,
    private val callback: WifiNetworkCallback,
    private val connected: Ref.BooleanRef,
    private val handler: Handler,
    private val host: String,
    private val onResult: (Boolean) -> Unit
) : Runnable {
    override fun run() {
        try {
            // ConnectivityManager throws if the callback is not registered; that failure is only
            // printed, so the check below still runs.
            manager.unregisterNetworkCallback(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!connected.element) {
            AppUtils.launchOnIoNamed(
                "requestWiFiNetwork",
            ) { HostReachabilityCheck(connected, handler, host, onResult).check() }
        }
    }
}
