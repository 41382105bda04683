package app.pos

import app.collections.CollectionUtils3
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem

// Resets the items of the captured order that belong to the given groups; the argument itself is not used.
class ResetGroupItemsMapper(val order: Order, val groupItemIds: ArrayList<Long>) : (Order) -> Order {
    /**
     * The captured order is changed in place and returned, so callers see the same instance.
     */
    override fun invoke(it: Order): Order {
        // A null item list is treated as empty.
        val items: List<OrderItem> = order.items ?: emptyList()
        order.items = items.map { item ->
            if (CollectionUtils3.contains(item.groupItemId, groupItemIds)) {
                item.copy(discount = 0.0).copyFrom(item)
            } else {
                item
            }
        }
        return order
    }
}
