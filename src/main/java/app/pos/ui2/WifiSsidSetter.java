/*
 * Sets the network SSID on the given specifier builder in place.
 */
package app.pos.ui2;

import android.net.wifi.WifiNetworkSpecifier;

public final class WifiSsidSetter {
    public static void setSsid(WifiNetworkSpecifier.Builder builder, String ssid) {
        builder.setSsid(ssid);
    }
}
