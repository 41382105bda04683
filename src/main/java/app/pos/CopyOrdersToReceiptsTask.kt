package app.pos

import app.util2.AppUtils
import app.util2.nowMillis
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.PrintStatus

/**
 * Order again: each picked order is placed once more in its own receipt, with the picked quantity
 * and the signed-in employee, and sent like a new order (its items and stock items copied under
 * new ids).
 */
class CopyOrdersToReceiptsTask(
    private val orders: List<Pair<Order, Double>>,
    private val employeeId: Long?,
    private val manager: OrderViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(orders: List<Pair<Order, Double>>, employeeId: Long?, manager: OrderViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(orders, employeeId, manager)

    override suspend fun invoke(p1: CoroutineScope) {
        val database = manager.database
        for ((receiptId, picked) in orders.groupBy { it.first.receiptId }) {
            val receipt = database.receiptDao().getById(receiptId) ?: continue
            val copies = picked.map { (order, quantity) ->
                val copy = order.copy(
                    id = AppUtils.nextId(), employeeId = employeeId, orderNum = 0, quantity = quantity,
                    status = OrderStatus.ORDERING, markerPrintStatus = PrintStatus.NOT_PRINTED,
                    created = nowMillis(), updated = nowMillis(), canceledBy = 0L,
                )
                val items = database.orderItemDao().getByOrderIdRecursive(database, order.id)
                // A modifier keeps pointing at its main item, now under the main item's new id.
                val newIds = items.associate { it.id to AppUtils.nextId() }
                copy.items = items.map { item ->
                    val newItem = item.copy(
                        id = newIds.getValue(item.id), orderId = copy.id,
                        refOrderItemId = item.refOrderItemId?.let { newIds[it] ?: it },
                        ticketPrintStatus = PrintStatus.NOT_PRINTED, created = nowMillis(), updated = nowMillis(),
                    ).copyFrom(item)
                    newItem.stockItems = item.stockItems?.map {
                        it.copy(id = AppUtils.nextId(), orderItemId = newItem.id, created = nowMillis()).copyFields(it)
                    }
                    newItem
                }
                copy
            }
            CreateReceiptCoroutine(copies, manager, receipt)()
        }
    }
}
