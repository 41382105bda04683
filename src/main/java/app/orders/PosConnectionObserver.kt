/*
 * Reacts to a new list of connected host URIs by logging one analytics event whose "count" is the
 * list size, then refreshes the options menu if the activity is not destroyed. The event depends
 * on the current POS. For a POS on another device, it checks for that POS's sync host; for the
 * local device, it checks for the fixed cloud sync host; with no POS, it only checks whether the
 * list is empty.
 */
package app.orders

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import app.analytics.AnalyticsProvider
import app.database.AppSettings
import mk.ebar.management.ui.pos.PoSOrdersActivity

class PosConnectionObserver(
    private val activity: PoSOrdersActivity,
    private val prefsProvider: AppSettings,
) : Observer<List<Uri>?> {
    override fun onChanged(t: List<Uri>?) {
        // A null list is treated as empty, which gives a count of 0 and one of the "off" events.
        val previousHosts = t ?: emptyList()
        val currentPos = activity.viewModel.orderViewModel.pos.value

        if (currentPos != null && currentPos.deviceUUID != activity.viewModel.repository.localDeviceUuid) {
            val cloudUri = currentPos.syncUri?.host
            // Only hosts are compared, so scheme, port and path play no part.
            val isGatewayConnected = previousHosts.any { it.host == cloudUri }
            // A remote POS with no sync URI always counts as disconnected. Only a connected remote
            // POS stores the current time under "lastWiFiCheck".
            if (cloudUri != null && isGatewayConnected) {
                val timestamp = System.currentTimeMillis()
                val editor = prefsProvider.preferences.edit()
                editor.putLong("lastWiFiCheck", timestamp)
                editor.apply()
                AnalyticsProvider.get().logEvent(
                    "edge_connection_on",
                    Bundle().apply { putLong("count", previousHosts.size.toLong()) }
                )
            } else {
                AnalyticsProvider.get().logEvent(
                    "edge_connection_off",
                    Bundle().apply { putLong("count", previousHosts.size.toLong()) }
                )
            }
        } else if (currentPos != null && currentPos.deviceUUID == activity.viewModel.repository.localDeviceUuid) {
            // The fixed URL is parsed on every call just to take its host for the comparison.
            val event = if (previousHosts.any { it.host == Uri.parse("wss://api.sync-host.example/sync").host }) {
                "pos_connection_on"
            } else {
                "pos_connection_off"
            }
            AnalyticsProvider.get().logEvent(event, Bundle().apply { putLong("count", previousHosts.size.toLong()) })
        } else {
            val event = if (previousHosts.isNotEmpty()) "connection_on" else "connection_off"
            AnalyticsProvider.get().logEvent(event, Bundle().apply { putLong("count", previousHosts.size.toLong()) })
        }

        // The analytics event above is logged even when the activity is already destroyed; only
        // the menu refresh is skipped.
        if (!activity.isDestroyed) {
            activity.invalidateOptionsMenu()
        }
    }
}
