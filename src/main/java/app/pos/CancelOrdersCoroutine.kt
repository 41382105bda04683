/*
 * Cancels a batch of orders and hands the DAO's result to the receipt manager's tracking log. It
 * can run as a suspend block that takes a CoroutineScope, or through a direct call to execute, and
 * both paths do the same work.
 */
package app.pos

import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderDao

class CancelOrdersCoroutine(
    private val repository: ReceiptManager,
    private val orders: ArrayList<Pair<Order, Double>>,
    private val employeeId: Long
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored, so this builds the same object as the primary
     * constructor.
     */
    constructor(repository: ReceiptManager, orders: ArrayList<Pair<Order, Double>>, employeeId: Long, continuation: kotlin.coroutines.Continuation<*>?) : this(repository, orders, employeeId)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    /**
     * Each order is canceled by its paired quantity, with no comment.
     */
    suspend fun execute(): Unit {
        val orderDao: OrderDao = repository.database.orderDao()
        // cancelOrders gets the manager's context and database, each order with its quantity, and
        // the employee id, and its return value goes straight to logTracking.
        repository.logTracking(orderDao.cancelOrders(repository.context, repository.database, orders, employeeId, null))
    }
}
