package app.orders

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.Receipt

/**
 * Accepts a receipt card's orders through groupOrdersByStatus: each group moves on to the status
 * that follows ORDERED, once an employee is signed in where the receipt or an order has none.
 */
internal class AcceptItemsAction(
    private val items: List<*>,
    private val presenter: ReceiptItemClickListener,
    private val receipt: Receipt
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = groupOrdersByStatus(items.filterIsInstance<Order>(), presenter, receipt)
}
