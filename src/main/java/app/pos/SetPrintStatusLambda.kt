/*
 * Calls the receipt DAO's setPrintStatus with receiptId and oldStatus and, only when that returns
 * true, logs a RECEIPT_FISCAL_PRINT_STATUS event carrying newStatus then oldStatus.
 */
package app.pos

import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.ReceiptEventType

class SetPrintStatusLambda(
    val owner: OrderViewModel,
    val receiptId: Long,
    val oldStatus: PrintStatus,
    val newStatus: PrintStatus
) {
    public final suspend fun invoke() {
        if (owner.getDatabase().receiptDao().setPrintStatus(receiptId, oldStatus)) {
            owner.logReceiptEnums(ReceiptEventType.RECEIPT_FISCAL_PRINT_STATUS, receiptId, newStatus, oldStatus)
        }
    }
}
