/*
 * Button handler that opens the article menu on the table's first receipt and shows the table's
 * receipts dialog again through OpenTableDialogAction.
 */
package app.receipt3

import android.content.DialogInterface
import android.os.Bundle
import app.pos2.PosReceiptsFragment
import mk.ebar.management.data.model.TableReceipt
import pos.ui.PosMenuFragment

class ReceiptDialogListener(val fragment: PosReceiptsFragment,
                            val receipt: TableReceipt
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // A table with no receipts passes id 0 to the menu.
        val receiptId = receipt.receiptIds.firstOrNull() ?: 0L
        // The menu is built from bare arguments here, without the table and employee ids that
        // newInstance takes.
        val dialog = PosMenuFragment()
        val bundle = Bundle()
        bundle.putLong("receipt_id", receiptId)
        bundle.putParcelable("key_event", null)
        dialog.arguments = bundle
        val action = OpenTableDialogAction(fragment, receipt)
        dialog.dialogListeners.add(action)
        dialog.show(fragment.childFragmentManager, "select_article_dialog")
    }

}
