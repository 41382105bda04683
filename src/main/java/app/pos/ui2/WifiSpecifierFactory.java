/*
 * Returns a new, empty WifiNetworkSpecifier.Builder, which callers configure before calling build.
 */
package app.pos.ui2;

import android.net.wifi.WifiNetworkSpecifier;

public final class WifiSpecifierFactory {
    public static WifiNetworkSpecifier.Builder createBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }
}
