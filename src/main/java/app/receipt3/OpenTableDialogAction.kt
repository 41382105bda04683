/*
 * Dialog listener that shows the receipts dialog for the receipt's table in the fragment's child
 * manager, with no nested receipt.
 */
package app.receipt3

import android.content.DialogInterface
import app.pos2.PosReceiptsFragment
import kotlin.Unit
import mk.ebar.management.data.model.TableReceipt
import pos.ui.TableReceiptsDialog

class OpenTableDialogAction(
    val fragment: PosReceiptsFragment,
    val receipt: TableReceipt
) : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        TableReceiptsDialog.showWithDefaults(
            manager = fragment.childFragmentManager,
            tableId = receipt.tableId,
            parentFrag = fragment
        )
    }
}
