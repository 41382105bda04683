/*
 * On a dialog click, runs SetReceiptCanceledAction for the receipt on an IO task, always passing
 * true as its first argument.
 */
package app.receipt

import android.content.DialogInterface
import app.pos.SetReceiptCanceledAction
import app.util2.AppUtils
import mk.ebar.management.data.model.Receipt

class ReceiptCancelClickListener(private val presenter: ReceiptViewModel, private val receipt: Receipt) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppUtils.launchOnIoNamed("setReceiptCanceled") {
            // With no POS state, the employee id falls back to 0.
            with(SetReceiptCanceledAction(
                true,
                presenter.orderViewModel,
                receipt.id,
                presenter.posState.value?.employeeId ?: 0L
            )) { invoke() }
        }
    }
}
