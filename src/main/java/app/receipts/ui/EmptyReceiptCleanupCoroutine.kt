package app.receipts.ui

import app.sync2.CrashReporter
import kotlinx.coroutines.delay

internal class EmptyReceiptCleanupCoroutine(private val owner: TableReceiptsViewModel,
                                            private val receiptId: Long)
{
    /**
     * Soft-deletes the receipt only when it has no linked orders and its order quantities sum to
     * zero. Any failure is recorded and not rethrown.
     */
    suspend fun run() {
        try {
            // Short delay before checking the receipt
            delay(500)

            val pos = owner.receiptManager

            // If any orders are linked to the receipt => not empty
            val ordersCount = pos.database.receiptDao().getReceiptOrdersCountSingle(receiptId)
            if (ordersCount > 0) return

            // If the order quantities add up to more than zero => not empty
            val orders = pos.getReceiptOrders(receiptId).value
            // A null order list counts as quantity 0.
            val quantity = orders?.sumOf { it.quantity.toDouble() } ?: 0.0
            if (quantity > 0.0) return

            // Otherwise it's empty => soft delete
            pos.database.receiptDao().softDelete(receiptId)
        } catch (e: Throwable) {
            CrashReporter.getInstance().record(e)
        }
    }
}
