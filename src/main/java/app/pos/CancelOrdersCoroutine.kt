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
     * cancelOrders gets a null last argument; only the shown arguments are passed on.
     */
    suspend fun execute(): Unit {
        val orderDao: OrderDao = repository.database.orderDao()
        repository.logTracking(orderDao.cancelOrders(repository.context, repository.database, orders, employeeId, null))
    }
}
