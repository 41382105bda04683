/*
 * Ignores the dialog it receives and shows the table receipts dialog for the receipt's table, with
 * defaults, under the fragment.
 */
package app.receipts.ui

import android.content.DialogInterface
import mk.ebar.management.data.model.TableReceipt
import pos.ui.TableReceiptsDialog

class ShowTableFunction(val fragment: UniformReceiptsFragment, val receipt: TableReceipt) : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
        TableReceiptsDialog.showWithDefaults(fragment.childFragmentManager, receipt.tableId, parentFrag = fragment)
    }
}
