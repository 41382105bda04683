package app.order.edit

import mk.ebar.management.data.model.OrderItem

class OrderItemCopyFunction : (OrderItem) -> OrderItem {

    /**
     * The copy starts with sentQuantity at 0.0 before copyFrom is applied with the old item.
     */
    override fun invoke(oldItem: OrderItem): OrderItem {
        return oldItem.copy(sentQuantity = 0.0).copyFrom(oldItem)
    }
}
