/*
 * Confirm handler for a table receipt. It deletes the receipt in the fragment's scope only when
 * the table holds exactly one receipt and no reservations; otherwise it just resumes the fragment.
 */
package app.receipt3

import android.content.DialogInterface
import app.pos2.PosReceiptsFragment
import app.util2.launchOnFragment
import kotlin.Unit
import mk.ebar.management.data.model.TableReceipt

class ReceiptConfirmAction(
    val receipt: TableReceipt, val fragment: PosReceiptsFragment,
    val viewModel: ReceiptsViewModel2
) : (DialogInterface) -> Unit {

    override fun invoke(di: DialogInterface) {
        if (receipt.receiptIds.size == 1 && receipt.reservations <= 0) {
            val id = receipt.receiptIds.first()
            launchOnFragment(fragment) { viewModel.deleteReceipt(id) }
        } else {
            fragment.resume()
        }
    }

}
