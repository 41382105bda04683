/*
 * Dialog listener that shows the table's receipts dialog in the receipts fragment, nested on the
 * receipt that the article menu currently holds.
 */
package app.receipt3

import android.content.DialogInterface
import app.pos2.PosReceiptsFragment
import kotlin.Unit
import mk.ebar.management.data.model.TableReceipt
import pos.ui.PosMenuFragment
import pos.ui.TableReceiptsDialog

class OpenReceiptDialogAction(
    val fragment: PosReceiptsFragment,
    val receipt: TableReceipt,
    val dialog: PosMenuFragment
) : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        // The menu's current receipt is read at call time; if the menu has none, a null nested id
        // is passed.
        TableReceiptsDialog.showWithDefaults(
            manager = fragment.childFragmentManager,
            tableId = receipt.tableId,
            nestedReceiptId = dialog.currentReceipt?.id,
            parentFrag = fragment
        )
    }
}
