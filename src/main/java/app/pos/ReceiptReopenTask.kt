/*
 * Sets a receipt's status to OPEN, then logs a status event from the status held in the passed
 * receipt object to OPEN.
 */
package app.pos

import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptStatus

class ReceiptReopenTask(private val repository: ReceiptManager, private val receipt: Receipt) {

    suspend fun run() {
        repository.database.receiptDao().setStatus(receipt.id, ReceiptStatus.OPEN)
        repository.logReceiptEnums(ReceiptEventType.RECEIPT_STATUS, receipt.id, receipt.status, ReceiptStatus.OPEN)
    }

}
