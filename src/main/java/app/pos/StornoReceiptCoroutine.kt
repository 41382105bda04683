/*
 * Runs cancelPrintFiscal on a receipt for an employee, then logs a RECEIPT_STORNO event that
 * compares the receipt before and after.
 */
package app.pos

import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptDao
import mk.ebar.management.data.model.ReceiptEventType
import app.logging.toLogString

class StornoReceiptCoroutine(
    private val repository: ReceiptManager,
    private val receipt: Receipt,
    private val employeeId: Long
) {
    suspend fun execute(): Unit {
        val receiptDao: ReceiptDao = repository.database.receiptDao()
        receiptDao.cancelPrintFiscal(receipt.id, employeeId)
        // The receipt is read back after the update so that the logged new value reflects the
        // stored row. If no row is found, null is logged as the new value.
        val updatedReceipt = repository.database.receiptDao().getById(receipt.id)
        val receiptId = receipt.id
        // The old value comes from the object passed in, which still holds the state from before
        // the update.
        val originalString: String = receipt.toLogString()
        val updatedString: String? = if (updatedReceipt != null) updatedReceipt.toLogString() else null
        repository.logReceiptStrings(ReceiptEventType.RECEIPT_STORNO, receiptId, originalString, updatedString)
    }
}
