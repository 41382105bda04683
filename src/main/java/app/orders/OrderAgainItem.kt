/*
 * Pairs an order with an observable chosen quantity and takes the list identity code from the
 * order.
 */
package app.orders

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.UniqueItem

data class OrderAgainItem(val order: Order, val quantity: MutableLiveData<Double>) : UniqueItem {
    override val itemIdCode: Long
        get() = order.itemIdCode
}
