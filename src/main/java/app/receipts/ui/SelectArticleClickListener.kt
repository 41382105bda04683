/*
 * Dialog listener that opens a PosMenuFragment for the receipt's table and this employee, as a
 * child of the receipts fragment. When that menu dialog reports back, OrderListOrConfirm runs with
 * the fragment, the receipt and the menu dialog.
 */
package app.receipts.ui

import android.content.DialogInterface
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.TableReceipt
import pos.ui.OrderListOrConfirm
import pos.ui.PosMenuFragment

class SelectArticleClickListener(val receipt: TableReceipt, val employee: RestaurantEmployee, val fragment: UniformReceiptsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val dialog = PosMenuFragment.Factory.newInstance(receipt.tableId, employee.employeeId)
        dialog.listeners += { di: DialogInterface -> OrderListOrConfirm(fragment, receipt, dialog)(di); Unit }
        dialog.show(fragment.childFragmentManager, "select_article_dialog")
    }
}
