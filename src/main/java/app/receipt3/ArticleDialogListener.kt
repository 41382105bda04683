/*
 * Button handler that shows the article menu for the receipt's table and employee. It is chained
 * so that the table's receipts dialog opens again afterwards.
 */
package app.receipt3

import android.content.DialogInterface
import app.pos2.PosReceiptsFragment
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.TableReceipt
import pos.ui.PosMenuFragment

class ArticleDialogListener(
    val receipt: TableReceipt,
    val employee: RestaurantEmployee,
    val fragment: PosReceiptsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val dialog = PosMenuFragment.newInstance(receipt.tableId, employee.employeeId)
        // The action holds the menu itself, so it reads the menu's current receipt only when it
        // runs.
        dialog.dialogListeners.add(OpenReceiptDialogAction(fragment, receipt, dialog))
        dialog.show(fragment.childFragmentManager, "select_article_dialog")
    }

}
