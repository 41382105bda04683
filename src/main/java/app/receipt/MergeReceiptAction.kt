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
     * Runs after authentication. Merges into receiptId on IO and dismisses the dialog right after
     * handing the task to launchOnIoNamed.
     */
    override fun invoke(employee: EmployeeProfile) {
        AppUtils.launchOnIoNamed("mergeReceipt") {
            ReceiptMergeTask(presenter.orderViewModel, receiptId, orders.map { it.order.receiptId }.distinct()).run() }
        dialog.dismiss()
    }
}
