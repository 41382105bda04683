package app.util2

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import kotlin.jvm.internal.Ref

/**
 * Answers connectToWifi's network request: once the Wi-Fi network is there the process is bound
 * to it and the callback gets true; WifiNetworkRetry checks the host after 30 s otherwise.
 */
internal class WifiNetworkCallback(
    private val manager: ConnectivityManager,
    private val retryHandler: Handler,
    private val connected: Ref.BooleanRef,
    private val handler: Handler,
    private val callback: (Boolean) -> Unit
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        connected.element = true
        manager.bindProcessToNetwork(network)
        handler.post(TrueCallbackRunnable(callback))
    }

    override fun onUnavailable() {
        handler.post(FalseCallbackRunnable(callback))
    }
}
