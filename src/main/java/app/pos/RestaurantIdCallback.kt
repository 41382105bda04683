package app.pos

import androidx.fragment.app.FragmentActivity

/**
 * Gets the restaurant of the active POS and starts observing its POS terminals, receipts and config
 * for the POS screen.
 */
class RestaurantIdCallback(
    private val activity: FragmentActivity,
    private val manager: ReceiptManager,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(restaurantId: Any?) {
        manager.observeOrders(activity, restaurantId as Long, manager.getActivePosId())
    }
}
