package app.orders

import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.isStaffOrdersEnabled

/**
 * Mapping function chosen by type: 0 gives an order key "id-status", e.g. "15-OPEN"; any other
 * value besides 1 expects the restaurant's config map.
 */
class PosOrdersViewModel_refreshRestaurantData(private val type: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                val order = value as Order
                "${order.id}-${order.status}"
            }
            1 -> throw IllegalArgumentException("kind")
            else -> (value as Map<RestaurantConfigType, RestaurantConfig>?).isStaffOrdersEnabled()
        }
    }
}

/** Callers name this class after its file. */
typealias MappingFunction = PosOrdersViewModel_refreshRestaurantData
