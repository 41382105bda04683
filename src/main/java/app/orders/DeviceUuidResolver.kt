/*
 * Picks the device UUID string to send for a Pos. It returns the fixed constant when the Pos UUID
 * equals the view model's device key, or when the local-network-only config is explicitly false.
 */
@file:JvmName("DeviceUuidResolver")
package app.orders

import app.pos.OrderViewModel
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.RestaurantConfigType

fun Pos.resolveDeviceUuid(viewModel: OrderViewModel): String {
    val uuid = deviceUUID
    if (viewModel.graph.deviceKey != uuid) {
        // A missing config or value gives null, which is not false, so the Pos UUID is returned,
        // or an empty string if it is null.
        val enabledBigPos = viewModel.configs.value?.get(RestaurantConfigType.EDGE_DEVICE_LOCAL_NETWORK_ONLY)?.boolean_() == false
        if (enabledBigPos) {
            return "00000000-0000-M000-N000-000000000000"
        }
        return uuid ?: ""
    }
    return "00000000-0000-M000-N000-000000000000"
}
