package app.util2;

import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Hands a list of Wi-Fi network suggestions to WifiManager, discarding the status code it returns.
 */
public final class WifiSuggestionSubmitter {
    public static void addSuggestions(WifiManager wifiManager, List list) {
        wifiManager.addNetworkSuggestions(list);
    }
}
