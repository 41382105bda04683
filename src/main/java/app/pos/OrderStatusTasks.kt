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
 * Stores one new status for several orders at once; a cancel on the kitchen display also stores
 * its reason as the orders' comment.
 */
class BulkUpdateOrdersTask(
    private val repo: ReceiptOrderManager,
    private val orders: List<Order>,
    private val status: OrderStatus,
    private val comment: String? = null,
) {
    suspend operator fun invoke() {
        val ids = orders.map { it.id }
        if (comment == null) repo.database.orderDao().setStatus(ids, status)
        else repo.database.orderDao().setStatus(ids, status, comment)
    }
}

/** The receipt screens change their orders' status through their repository. */
fun ReceiptOrderManager.changeOrdersStatus(orders: List<Order>, status: OrderStatus) =
    ReceiptOrderManager.changeOrdersStatus(this, orders, status)
