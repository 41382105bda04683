/*
 * Given an employee profile, opens a ReceiptListDialog for the receipt's table as a child of the
 * fragment, starting at the table's first receipt id, or at 0 when the table has none.
 */
package app.receipt3

import app.pos2.PosReceiptsFragment
import app.ui.LifecycleBinder
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.TableReceipt
import pos.ui.ReceiptListDialog

class EmployeeReceiptsHandler(
    val fragment: PosReceiptsFragment,
    val receipt: TableReceipt
) : (EmployeeProfile) -> Unit {

    override operator fun invoke(p1: EmployeeProfile) {
        val employee = p1.employee
        if (receipt.receiptIds.isNotEmpty()) {
            val dialog = ReceiptListDialog.newInstance(
                receipt.tableId,
                receipt.receiptIds.first()
            )
            // The dialog is bound to the fragment with LifecycleBinder before it is shown, and
            // both branches show it under the same tag.
            LifecycleBinder.bindFragment(dialog, fragment)
            dialog.show(fragment.childFragmentManager, "employee_receipts")
        } else {
            // When the table has no receipt ids, 0L is passed in place of a first receipt id.
            val dialog = ReceiptListDialog.newInstance(
                receipt.tableId,
                0L
            )
            LifecycleBinder.bindFragment(dialog, fragment)
            dialog.show(fragment.childFragmentManager, "employee_receipts")
        }
    }
}
