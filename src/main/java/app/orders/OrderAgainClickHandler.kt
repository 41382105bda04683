/*
 * Toggles the chosen quantity of an order-again row on click. A zero quantity becomes the original
 * order's quantity, and any other value resets to zero.
 */
package app.orders

import android.view.View
import app.ui.ItemEventListener
import mk.ebar.management.data.model.UniqueItem

class OrderAgainClickHandler : ItemEventListener<UniqueItem> {
    override fun onItemClick(
        view: View,
        item: UniqueItem
    ) {
        // The cast assumes every clicked item is an OrderAgainItem; any other UniqueItem throws
        // ClassCastException.
        val orderAgainItem = item as OrderAgainItem
        orderAgainItem.quantity.run {
            // A null value does not equal 0.0, so it is treated like a nonzero quantity and reset
            // to zero.
            if (value == 0.0) {
                postValue(orderAgainItem.order.quantity)
            } else {
                postValue(0.0)
            }
        }
    }

    override fun release() = Unit
}
