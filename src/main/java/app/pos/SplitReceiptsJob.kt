/*
 * Splits a receipt into the given receipts on a table through the receipt DAO, passing the force
 * flag on, then hands the result's tracking data to the manager's logTracking.
 */
package app.pos

import mk.ebar.management.data.model.Receipt

class SplitReceiptsJob(private val service: ReceiptManager, private val receipt: Receipt, private val receipts: ArrayList<Receipt>,
                       private val tableId: Long, private val force: Boolean) {

    suspend fun run() =
            service.logTracking(service.database.receiptDao.splitReceipts(service.database, receipt,
                receipts, tableId, force).tracking)
}
