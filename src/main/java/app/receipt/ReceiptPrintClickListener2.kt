/*
 * Dialog click handler that transfers a receipt to a POS, choosing the path by the receipt's
 * invoice type. Cash and POS receipts transfer straight away when fiscally printed, or may first
 * open a quick amount dialog; credit receipts load the POS record asynchronously before
 * continuing; other types transfer directly. Transfer jobs started here get a ReceiptErrorHandler
 * on completion.
 */
package app.receipt

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import app.util2.AppUtils
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.isCloseReceiptChangeEnabled
import pos.ui.QuickAmountDialogFragment

internal class ReceiptPrintClickListener2(
    private val receipt: Receipt,
    private val presenter: ReceiptController,
    private val pos: Pos,
    private val note: String,
    private val employee: RestaurantEmployee?,
    private val fragment: ReceiptDetailFragment,
    private val context: Context,
    private val identificationId: Long,
    private val programId: Long,
    private val commissioner: RestaurantEmployee?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // CASH and POS share one path that yields a job to watch.
        if (receipt.invoiceType in listOf(ReceiptInvoiceType.CASH, ReceiptInvoiceType.POS)) {
            val job = if (receipt.fiscalPrintStatus == PrintStatus.PRINTED) {
                // A missing employee is sent as employee id 0 in each transfer call here.
                presenter.receiptManager
                    .transferReceipt(pos, note, receipt, employeeId = employee?.employeeId ?: 0)
            } else {
                // Only an unprinted CASH receipt with the close-change config enabled goes through
                // the quick amount dialog; an unprinted POS receipt transfers with a toast.
                if (receipt.invoiceType == ReceiptInvoiceType.CASH && presenter.receiptManager.configs.value.isCloseReceiptChangeEnabled()) {
                    QuickAmountDialogFragment.Factory.show(
                        fragment.childFragmentManager,
                        receipt.id,
                        PosReceiptCompletionAction(presenter, pos, note, receipt, employee, dialog, fragment) as (Long) -> Unit,
                    )
                    // Returns before the job section, so this path attaches no
                    // ReceiptErrorHandler; the dialog gets its own completion action instead.
                    return
                } else {
                    presenter.receiptManager
                        .transferReceipt(pos, note, receipt, employeeId = employee?.employeeId ?: 0)
                        .also {
                            Toast.makeText(context, "Се префрла и печати сметка...", Toast.LENGTH_SHORT).show()
                        }
                }
            }
            job.invokeOnCompletion(ReceiptErrorHandler(presenter, dialog, fragment) as (Throwable?) -> Unit)
        } else if (receipt.invoiceType == ReceiptInvoiceType.CREDIT) {
            // The done callback is built first and handed to the dialog action, which is
            // subscribed to the getPosSingle query for this receipt.
            val posReceiptDone = PosReceiptDoneAction(presenter, pos, note, receipt, employee, dialog, fragment, context) as () -> Unit

            AppUtils.subscribeAsync(
                presenter.receiptManager.database.receiptDao().getPosSingle(receipt.id),
                PosReceiptDialogAction(context, receipt, presenter, identificationId, programId, commissioner, posReceiptDone),
            )
        } else {
            presenter.receiptManager
                .transferReceipt(pos, note, receipt, employeeId = employee?.employeeId ?: 0)
                .invokeOnCompletion(ReceiptErrorHandler(presenter, dialog, fragment) as (Throwable?) -> Unit)
        }
    }
}
