/*
 * A click listener for split-receipt rows that toggles a row's split quantity; release does
 * nothing.
 */
package app.pos.ui

import android.view.View
import app.ui.ItemEventListener
import mk.ebar.management.data.model.UniqueItem

class ItemQuantityClickHandler : ItemEventListener<UniqueItem> {
    override fun onItemClick(view: View, item: UniqueItem) {
        updateQuantity(view, (item as SplitReceiptItem?)!!)
    }

    override fun release() {
    }

    companion object {
        /** Toggles the split quantity between zero and the full order quantity. */
        @JvmStatic
        fun updateQuantity(
            view: View,
            item: SplitReceiptItem
        ) {
            val quantity = item.quantity
            // postValue applies later on the main thread, so a value read right after a click may
            // still be the old one. An unset (null) value isn't 0.0, so it goes to 0.0.
            if (quantity.value == 0.0) {
                quantity.postValue(item.order.quantity)
                return
            }
            quantity.postValue(0.0)
        }
    }
}
