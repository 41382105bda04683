/*
 * Dialog callback for a receipt with exactly one receipt id and no reservations. In that case it
 * launches EmptyReceiptCleanupCoroutine for that id in the fragment's lifecycle; otherwise it does
 * nothing.
 */
package app.receipts.ui

import android.content.DialogInterface
import app.util2.launchInLifecycleAuto
import mk.ebar.management.data.model.TableReceipt

class ReceiptCheckoutFunction(
    private val receipt: TableReceipt,
    private val fragment: UniformReceiptsFragment,
    private val owner: TableReceiptsViewModel
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        val receiptId = receipt.receiptIds.first()
        if (receipt.receiptIds.size == 1 && receipt.reservations <= 0) {
            fragment.launchInLifecycleAuto { EmptyReceiptCleanupCoroutine(owner, receiptId).run() }
        }
    }
}
