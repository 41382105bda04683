package app.pos

import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus

/**
 * Stores an order's new status (accept, ready, finish on the POS or the kitchen display).
 */
class UpdateOrderStatusTask(
    private val repo: ReceiptOrderManager,
    private val order: Order,
    private val status: OrderStatus,
) {
    suspend operator fun invoke() {
        repo.database.orderDao().setStatus(order.id, status)
    }
}

/**
 * Stores one new status for several orders at once.
 */
class BulkUpdateOrdersTask(
    private val repo: ReceiptOrderManager,
    private val orders: List<Order>,
    private val status: OrderStatus,
) {
    suspend operator fun invoke() {
        repo.database.orderDao().setStatus(orders.map { it.id }, status)
    }
}

/** The receipt screens change their orders' status through their repository. */
fun ReceiptOrderManager.changeOrdersStatus(orders: List<Order>, status: OrderStatus) =
    ReceiptOrderManager.changeOrdersStatus(this, orders, status)
