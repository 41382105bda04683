/*
 * List item for one completed receipt order, equal and hashed by its ReceiptOrder alone.
 */
package app.receipt

import mk.ebar.management.data.model.ReceiptOrder
import mk.ebar.management.data.model.UniqueItem

class OrderGroupItemCompleteItem(val order: ReceiptOrder): UniqueItem {

    /**
     * Computed on each read, so it follows order.itemIdCode: an order with code 12 gives 120.
     */
    override val itemIdCode: Long
        get() = order.itemIdCode * 10

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderGroupItemCompleteItem) return false
        if (order != other.order) return false
        return true
    }

    override fun hashCode(): Int {
        return order.hashCode()
    }

    override fun toString(): String {
        return "OrderGroupItemComplete(order=$order)"
    }


}
