/*
 * Returns the items of the order whose id equals orderId, or an empty list if there is no such
 * order or it has no items. A null list throws.
 */
package app.order.edit

import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem

class OrderItemsFinder(val orderId: Long) :
    Function1<List<Order>?, List<OrderItem>> {

    override fun invoke(orderViews: List<Order>?): List<OrderItem> {
        return (orderViews!!.firstOrNull { it
                .id == orderId
        }?.items ?: emptyList())
    }
}
