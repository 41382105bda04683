/*
 * Once an employee is picked, shows an alert whose title includes the table's floor, group and
 * name, and lists the given options. Choosing an option calls TableReceiptDialogListener with the
 * view model, fragment, receipt and picked employee.
 */
package app.receipt3

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.pos2.PosReceiptsFragment
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.TableReceipt

internal class TableChooserHandler(
    val anchor: View,
    val receipt: TableReceipt,
    val options: Array<String>,
    val fragment: ReceiptsViewModel2,
    val dialogFragment: PosReceiptsFragment
) : (EmployeeProfile) -> Unit {
    override fun invoke(employeeProfile: EmployeeProfile) {
        val employee = employeeProfile.employee
        val builder = AlertDialog.Builder(anchor.context)
        builder.setTitle(
            anchor.context.getString(
                mk.ebar.management.R.string.transfer_receipt_to_order_branch_confirm,
                "${receipt.tableFloor} / ${receipt.tableGroup} ${receipt.tableName}"
            )
        )
        builder.setItems(
            options, TableReceiptDialogListener(
                fragment,
                dialogFragment,
                receipt,
                employee
            )
        )
        // With a null listener, Cancel only dismisses the dialog.
        builder.setNegativeButton(
            mk.ebar.management.R.string.cancel,
            null
        )
        builder.create().show()
    }

}
