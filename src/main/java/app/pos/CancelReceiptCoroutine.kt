/*
 * Cancels one receipt on behalf of an employee, then logs a RECEIPT_CANCEL event that moves the
 * receipt from the given old status to CANCELED.
 */
package app.pos

import mk.ebar.management.data.model.ReceiptDao
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptStatus

class CancelReceiptCoroutine(
    private val repository: ReceiptManager,
    private val receiptId: Long,
    private val employeeId: Long,
    private val oldStatus: ReceiptStatus?
) {
    suspend fun execute(): Unit {
        val receiptDao: ReceiptDao = repository.database.receiptDao()
        // The cancel runs before the log call, so if it throws, no log entry is written.
        receiptDao.cancel(receiptId, employeeId)
        repository.logReceiptEnums(
            ReceiptEventType.RECEIPT_CANCEL,
            receiptId,
            oldStatus,
            ReceiptStatus.CANCELED
        )
    }
}
