/*
 * Stores a new customer count on a receipt, then logs a customer-count event.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.ReceiptEventType

class SetCustomerCountAction(
    private val manager: ReceiptManager,
    private val receiptId: Long,
    private val customerCount: Int,
    private val previousCount: Int,
) {
    suspend fun CoroutineScope.invoke() {
        val receiptDao = manager.getDatabase().receiptDao
        receiptDao.setReceiptCustomersCount(receiptId, customerCount)
        // Logging runs only after the write; previousCount is supplied by the caller, not read
        // from the database before the update.
        manager.logReceiptNumbers(
            ReceiptEventType.RECEIPT_CUSTOMER_COUNT,
            receiptId,
            previousCount,
            customerCount,
        )
    }
}
