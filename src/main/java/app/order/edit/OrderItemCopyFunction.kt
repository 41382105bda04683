package app.order.edit

import mk.ebar.management.data.model.OrderItem

class OrderItemCopyFunction : (OrderItem) -> OrderItem {

    /**
     * A copy of the item with its loaded relations (copyFrom) applied from the old item.
     */
    override fun invoke(oldItem: OrderItem): OrderItem {
        return oldItem.copy().copyFrom(oldItem)
    }
}
