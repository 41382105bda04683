/*
 * Sets the WPA2 passphrase on the given network specifier builder, changing that builder in place.
 */
package app.pos.ui2;

import android.net.wifi.WifiNetworkSpecifier;

public final class WifiPassphraseSetter {
    public static void setPassphrase(WifiNetworkSpecifier.Builder builder, String passphrase) {
        builder.setWpa2Passphrase(passphrase);
    }
}
