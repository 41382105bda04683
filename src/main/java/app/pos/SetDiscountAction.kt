/*
 * Sets a receipt's discount and recomputes its total price in one DAO call, then logs a discount
 * event.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.ReceiptEventType

class SetDiscountAction(
    private val manager: ReceiptManager,
    private val receiptId: Long,
    private val discount: Double,
    private val total: Double,
) {
    suspend fun CoroutineScope.invoke() {
        manager
            .getDatabase()
            .receiptDao
            .setDiscountAndUpdateTotalPrice(manager.getDatabase(), receiptId, discount)

        // The event carries the caller-supplied total; the total recomputed by the DAO is not read
        // back.
        manager.logReceiptNumbers(
            ReceiptEventType.RECEIPT_DISCOUNT,
            receiptId,
            total,
            discount,
        )
    }
}
