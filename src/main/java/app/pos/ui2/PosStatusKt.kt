/*
 * Classifies a POS terminal by checks in a fixed order: no device UUID, then this device's own
 * terminal, then no sync version, then an old version or no URIs. Only after all of these does it
 * run a live reachability check on the terminal's sync URIs.
 */
package app.pos.ui2

import app.settings.DeviceItem
import app.settings.RestaurantConfigValue
import app.util2.logNetPosition

suspend fun computePosStatus(
    item: DeviceItem,
    deviceUuid: String
): RestaurantConfigValue {

    // POS WITHOUT CONFIG

    if (item.pos.deviceUUID.isNullOrEmpty()) {
        return RestaurantConfigValue.NOT_CONFIGURED
    }

    if(deviceUuid.isNotEmpty() && item.pos.deviceUUID == deviceUuid) {
        return RestaurantConfigValue.MAIN_TERMINAL
    }

    // OFFLINE

    val syncUrlVersion = item.pos.syncUrlVersion ?: 0

    // A missing syncUrlVersion becomes 0 and reads as OFFLINE; a version of 1000, for example,
    // passes here but returns INCOMPATIBLE below.
    if (syncUrlVersion <= 0) {
        return RestaurantConfigValue.OFFLINE
    }

    // INCOMPATIBLE

    if (syncUrlVersion < 1280 ||
        item.pos.syncUris.isNullOrEmpty()) {
        return RestaurantConfigValue.INCOMPATIBLE
    }

    // REAL PING

    val connections = item.pos.syncUris.orEmpty()

    val online = logNetPosition(connections, 3000)

    return when {
        online -> RestaurantConfigValue.ONLINE
        else -> RestaurantConfigValue.OFFLINE
    }
}
