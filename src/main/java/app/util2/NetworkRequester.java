/*
 * Asks ConnectivityManager for a network matching the request. If none appears within 30000 ms,
 * the callback's onUnavailable is called.
 */
package app.util2;

import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.NetworkRequest;

public final class NetworkRequester {
    public static void requestNetwork(ConnectivityManager connectivityManager, NetworkRequest networkRequest, NetworkCallback networkCallback) {
        connectivityManager.requestNetwork(networkRequest, networkCallback, 30000);
    }
}
