/*
 * Moves a receipt to another table, then logs the caller-supplied previous table id and the new
 * one as a numeric receipt-table event.
 */
package app.pos

import mk.ebar.management.data.model.ReceiptEventType

class ReceiptTableUpdate(
    private val owner: ReceiptManager,
    private val receiptId: Long,
    private val tableId: Long,
    private val previousTableId: Long,
) {
    suspend operator fun invoke() {
        owner.database.receiptDao.setTable(receiptId, tableId)
        owner.logReceiptNumbers(
            ReceiptEventType.RECEIPT_TABLE,
            receiptId,
            previousTableId,
            tableId
        )
    }
}
