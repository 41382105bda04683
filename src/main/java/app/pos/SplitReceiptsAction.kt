package app.pos

import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptItem

class SplitReceiptsAction(private val repo: OrderViewModel, private val receipt: Receipt, private val receiptItems: ArrayList<ReceiptItem>) {
    suspend operator fun invoke() {
        // The DAO performs the split, and only its tracking result is logged.
        OrderViewModel.logTracking(repo, repo.database.receiptDao().splitReceipts(repo.database, receipt, receiptItems).tracking)
    }
}
