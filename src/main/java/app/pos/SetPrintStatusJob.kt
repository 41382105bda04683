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
            val updated = setPrintStatus(
                id = receiptId,
                status = newStatus
            )
            // Logs only when the DAO reports a change, so an update that changes nothing records
            // no event.
            if (updated) {
                // Statuses are logged as ordinals, old in id and new in receiptType; a null status
                // logs null.
                repository.logReceipt(
                    event = ReceiptEventType.RECEIPT_FISCAL_PRINT_STATUS,
                    receiptId = receiptId,
                    id = oldStatus?.ordinal,
                    receiptType = newStatus?.ordinal
                )
            }
        }
    }
}
