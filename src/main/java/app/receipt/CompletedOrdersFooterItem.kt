/*
 * Wraps a status and its orders as a list footer item. Equality rests on areSameOrders over the
 * two order lists alone, so footers with different statuses but matching orders compare equal.
 */
package app.receipt

import java.util.ArrayList
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.areSameOrders

class CompletedOrdersFooterItem(
    val status: OrderStatus,
    val orders: ArrayList<Order>
) : UniqueItem {

    /**
     * Odd id per status: ordinal 3 gives 7, next to the even 6 that a header of that status gets.
     */
    override val itemIdCode = status.ordinal * 2L + 1

    override fun hashCode(): Int {
        // Equality rests only on areSameOrders, so the hash uses nothing that it does not compare.
        return CompletedOrdersFooterItem::class.java.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedOrdersFooterItem) return false
        return orders.areSameOrders(other.orders)
    }

    override fun toString(): String {
        return "OrderCompletedItemsFooter(status=$status, orders=$orders)"
    }

}
