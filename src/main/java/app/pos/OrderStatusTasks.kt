package app.pos

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus

/**
 * Stores an order's new status (accept, ready, finish on the POS or the kitchen display); a cancel
 * on the kitchen display also stores its reason as the order's comment.
 */
class UpdateOrderStatusTask(
    private val department: ReceiptOrderManager,
    private val order: Order,
    private val status: OrderStatus,
    private val comment: String? = null,
) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        if (comment == null) department.database.orderDao().setStatus(order.id, status)
        else department.database.orderDao().setStatus(listOf(order.id), status, comment)
        // A cancelled order leaves its receipt's total, as a cancel on the POS does.
        if (status == OrderStatus.CANCELED) department.database.let { it.receiptDao().updateTotalPrice(it, order.receiptId) }
    }

    override suspend fun invoke(scope: CoroutineScope) = invoke()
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
        if (status == OrderStatus.CANCELED) repo.database.let { db -> orders.map { it.receiptId }.distinct().forEach { db.receiptDao().updateTotalPrice(db, it) } }
    }
}

/** The receipt screens change their orders' status through their repository. */
fun ReceiptOrderManager.changeOrdersStatus(orders: List<Order>, status: OrderStatus) =
    ReceiptOrderManager.changeOrdersStatus(this, orders, status)

@JvmName("changeOrdersStatusOf")
fun changeOrdersStatus(repo: ReceiptOrderManager, orders: List<Order>, status: OrderStatus) =
    ReceiptOrderManager.changeOrdersStatus(repo, orders, status)
