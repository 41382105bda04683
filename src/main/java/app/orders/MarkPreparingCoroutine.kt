/*
 * Sets an order to READY by running UpdateOrderStatusTask once with that status when invoked.
 */
package app.orders

import app.pos.OrderViewModel
import app.pos.UpdateOrderStatusTask
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import kotlin.coroutines.Continuation

/** The order row's button on an order in preparation: the order is ready. */
class MarkPreparingCoroutine(private val orderViewModel: OrderViewModel, private val order: Order) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the continuation and builds the same object.
     */
    constructor(orderViewModel: OrderViewModel, order: Order, continuation: Continuation<*>?) : this(orderViewModel, order)

    /**
     * The scope is unused, and the order's current status is not checked.
     */
    override suspend fun invoke(scope: CoroutineScope) = UpdateOrderStatusTask(orderViewModel, order, OrderStatus.READY)()
}
