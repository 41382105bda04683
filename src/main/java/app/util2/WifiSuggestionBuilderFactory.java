package app.util2;

import android.net.wifi.WifiNetworkSuggestion;

/**
 * Returns a fresh, unconfigured WifiNetworkSuggestion builder for the caller to fill in.
 */
public final class WifiSuggestionBuilderFactory {
    public static WifiNetworkSuggestion.Builder createBuilder() {
        return new WifiNetworkSuggestion.Builder();
    }
}
