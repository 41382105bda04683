/*
 * Serves as a mapping function chosen by kind. Kind 0 turns a Restaurant into whether its
 * subscription is not NONE, kind 1 turns an OrderItem into its product name, and any other kind
 * turns a config map into its isKioskMode() result.
 */
package app.pos.ui2

import app.receipt3.ReceiptsViewModel2
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.Restaurant
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.Subscription
import mk.ebar.management.data.model.isKioskMode

class RestaurantFilter(
    val kind: Int
) : Function1<Any, Any> {

    /**
     * Each branch casts its input without checks, so a value of the wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val restaurant = value as Restaurant
                val subscription =
                    restaurant.subscription
                return (subscription != Subscription.NONE)
            }
            1 -> {
                val orderItem = value as OrderItem
                return orderItem.productName
            }
            else -> {
                val configs = value as Map<*, *>
                val types = ReceiptsViewModel2.PROVIDER_ORDER
                return (configs as Map<RestaurantConfigType, RestaurantConfig>?).isKioskMode()
            }
        }
    }

}
