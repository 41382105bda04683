package app.settings

import mk.ebar.management.R

/** A POS terminal's state on the dashboard (computePosStatus), with the icon its row shows. */
enum class RestaurantConfigValue(val iconResId: Int) {
    NOT_CONFIGURED(R.drawable.ic_cancelled),
    MAIN_TERMINAL(R.drawable.ic_local_network),
    OFFLINE(R.drawable.ic_cloud),
    INCOMPATIBLE(R.drawable.ic_update),
    ONLINE(R.drawable.ic_sensors_wifi_24dp),
}
