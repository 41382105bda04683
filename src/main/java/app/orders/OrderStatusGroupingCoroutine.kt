/*
 * Suspend block that advances a batch of orders. It asks the repository for each order's next
 * status and buckets the orders by that status. It then issues one status change per bucket
 * instead of one per order.
 */
package app.orders

import app.pos.ReceiptOrderManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus

internal class OrderStatusGroupingCoroutine(
    private val orders: List<Order>,
    private val host: ReceiptItemClickListener
) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts and drops a continuation, building the same block as the primary constructor.
     */
    constructor(orders: List<Order>, host: ReceiptItemClickListener, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(orders, host)

    // Groups the orders by the status each one moves to next, then applies that status per group.
    override suspend fun invoke(scope: CoroutineScope) {
        // LinkedHashMap keeps groups in first-seen order: orders whose next statuses are A, B, A
        // cause one change to A for two orders, then one change to B.
        val map = LinkedHashMap<OrderStatus, MutableList<Order>>()
        for (order in orders) {
            val nextOrderStatus = host.posRepository.nextOrderStatus(order.id, order.status)
            var group = map[nextOrderStatus]
            if (group == null) {
                group = ArrayList()
                map[nextOrderStatus] = group
            }
            group.add(order)
        }

        for ((key, value) in map) {
            ReceiptOrderManager.changeOrdersStatus(host.posRepository, value, key)
        }
    }
}
