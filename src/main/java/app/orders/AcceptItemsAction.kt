package app.orders

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.Receipt

/**
 * Accepts a receipt card's orders: each order moves on to its next status (an order still being
 * ordered is sent on to its departments' next step).
 */
internal class AcceptItemsAction(
    private val items: List<*>,
    private val presenter: ReceiptItemClickListener,
    @Suppress("UNUSED_PARAMETER") receipt: Receipt
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = presenter.posRepository
        for (order in items.filterIsInstance<Order>()) {
            manager.updateOrderStatus(order.id, manager.nextOrderStatus(order.id, order.status))
        }
    }
}
