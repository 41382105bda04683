/*
 * When a network becomes available, binds the whole process to it, so the process's later network
 * traffic goes through that network.
 */
package app.pos.ui2

import android.net.ConnectivityManager
import android.net.Network

class NetworkBindingCallback
    (val connectivityManager: ConnectivityManager) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        connectivityManager.bindProcessToNetwork(network)
    }

}
