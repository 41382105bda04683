package app.pos

import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderDao

/**
 * Cancels the given orders and logs the tracking result that cancelOrders returns.
 */
class CancelOrdersCoroutine(
    private val repository: ReceiptManager,
    private val orders: ArrayList<Order>,
    private val employeeId: Long
) {
    /**
     * Every order is canceled whole, with no comment.
     */
    suspend fun execute(): Unit {
        val orderDao: OrderDao = repository.database.orderDao()
        repository.logTracking(orderDao.cancelOrders(repository.context, repository.database, orders.map { it to it.quantity }, employeeId, null))
    }
}
