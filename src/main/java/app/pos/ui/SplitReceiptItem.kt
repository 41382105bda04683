/*
 * Pairs an Order with an observable Double quantity and takes the order's own itemIdCode as its
 * id, so two items for one order share an id.
 */
package app.pos.ui

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.UniqueItem

data class SplitReceiptItem(val order: Order, val quantity: MutableLiveData<Double>) : UniqueItem {
    override val itemIdCode: Long
        get() = order.itemIdCode
}
