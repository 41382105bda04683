/*
 * Updates a receipt's print status and, only when the DAO reports an update, records the old and
 * new values in the receipt log.
 */
package app.pos

import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.ReceiptEventType

class SetPrintStatusJob(
    private val repository: RestaurantSyncController,
    private val receiptId: Long,
    private val newStatus: PrintStatus?,
    private val oldStatus: PrintStatus?
) {
    suspend operator fun invoke() {
        repository.components.database.receiptDao().apply {
            // A null new status returns from invoke before the DAO call, so nothing is written or
            // logged.
            val updated = setPrintStatus(
                receiptId = receiptId,
                status = newStatus ?: return
            )
            // When setPrintStatus returns false, no log entry is made.
            if (updated) {
                // Statuses are logged as ordinals; a null old status logs null.
                repository.logReceipt(
                    event = ReceiptEventType.RECEIPT_FISCAL_PRINT_STATUS,
                    receiptId = receiptId,
                    newValue = newStatus.ordinal,
                    valueBefore = oldStatus?.ordinal
                )
            }
        }
    }
}
