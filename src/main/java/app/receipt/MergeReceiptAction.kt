package app.receipt

import android.content.DialogInterface
import app.pos.ReceiptMergeTask
import app.util2.AppUtils
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.ReceiptOrder

class MergeReceiptAction(
    private val presenter: ReceiptViewModel,
    private val receiptId: Long,
    private val orders: List<ReceiptOrder>,
    private val dialog: DialogInterface
): (EmployeeProfile) -> Unit {

    /**
     * Runs after authentication. Only the picked orders move: they are split off onto a receipt of
     * their own, which is merged into receiptId, on IO; the dialog is dismissed right after handing
     * the task to launchOnIoNamed.
     */
    override fun invoke(employee: EmployeeProfile) {
        val receipt = presenter.getReceipt() ?: return
        AppUtils.launchOnIoNamed("mergeReceipt") {
            val split = presenter.database.receiptDao().splitReceipts(presenter.database, receipt, orders.map { it.order to it.order.quantity })
            presenter.orderViewModel.logTracking(split.tracking)
            ReceiptMergeTask(presenter.orderViewModel, receiptId, listOf(split.receiptId)).run() }
        dialog.dismiss()
    }
}
