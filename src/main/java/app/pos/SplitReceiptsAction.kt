/*
 * Splits a receipt by the chosen quantity of each order and logs the tracking result of the split
 * through OrderViewModel.logTracking.
 */
package app.pos

import mk.ebar.management.data.model.Receipt
import app.pos.ui.SplitReceiptItem

class SplitReceiptsAction(private val repo: OrderViewModel, private val receipt: Receipt, private val receiptItems: ArrayList<SplitReceiptItem>) {
    suspend operator fun invoke() {
        // An item whose quantity holds no value is passed as 0.0.
        OrderViewModel.logTracking(repo, repo.database.receiptDao().splitReceipts(repo.database, receipt, receiptItems.map { it.order to (it.quantity.value ?: 0.0) }).tracking)
    }
}
