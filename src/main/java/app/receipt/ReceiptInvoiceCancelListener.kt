/*
 * Like ReceiptCancelClickListener, except that the first argument to SetReceiptCanceledAction is
 * true only for receipts whose invoice type is INVOICE.
 */
package app.receipt

import android.content.DialogInterface
import app.pos.SetReceiptCanceledAction
import app.util2.AppUtils
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType

class ReceiptInvoiceCancelListener(private val presenter: ReceiptViewModel, private val receipt: Receipt) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppUtils.launchOnIoNamed("setReceiptCanceled") {
            // The work runs on an IO task, and with no POS state the employee id passed is 0.
            with(SetReceiptCanceledAction(
                receipt.invoiceType == ReceiptInvoiceType.INVOICE,
                presenter.orderViewModel,
                receipt.id,
                presenter.posState.value?.employeeId ?: 0L
            )) { invoke() }
        }
    }
}
