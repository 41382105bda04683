package app.pos

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Order

// Sends the order together with the receipt it belongs to.
class ReceiptForOrderCoroutine(
    private val service: OrderViewModel,
    private val order: Order,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the order's receipt cannot be found, nothing is sent.
        val receipt = service.database.receiptDao().getById(order.receiptId) ?: return
        // The single order is wrapped in a list because sendOrders takes a batch.
        service.sendOrders(receipt, listOf(order))
    }
}
