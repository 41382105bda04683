/*
 * A function object that turns an order list into receipt orders for its bound view model.
 */
package app.receipt3

import mk.ebar.management.data.model.Order

class ReceiptOrderMapperRef(
    private val receiver: ReceiptViewModel2
) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        // The cast accepts null, which maps to an empty list.
        return ReceiptViewModel2.toReceiptOrders(receiver, value as List<Order>?)
    }
}
