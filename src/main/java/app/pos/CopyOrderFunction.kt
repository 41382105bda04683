/*
 * Returns a copy of the given order whose display text the receipt manager builds from a fixed
 * order and item list.
 */
package app.pos

import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem

class CopyOrderFunction(
    private val manager: ReceiptManager,
    private val order: Order,
    private val items: ArrayList<OrderItem>,
) : (Order) -> Order {
    override fun invoke(it: Order): Order {
        val oldOrder = it
        // The text comes from the constructor's order and items, not from the order passed to
        // invoke.
        val text = manager.buildDisplayText(order, items)
        return it.copy(displayText = text).copyFrom(oldOrder)
    }
}
