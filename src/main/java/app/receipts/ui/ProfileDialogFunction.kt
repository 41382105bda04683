/*
 * Given the employee profile, shows a list dialog with the supplied options, titled with the
 * receipt's table. ReceiptDialogClick handles a pick using the view model, fragment, receipt and
 * that employee, while cancel only closes the dialog.
 */
package app.receipts.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.TableReceipt

class ProfileDialogFunction(
    private val view: View,
    private val receipt: TableReceipt,
    private val options: Array<String>,
    private val owner: TableReceiptsViewModel,
    private val fragment: UniformReceiptsFragment
) : Function1<EmployeeProfile, Unit> {
    override fun invoke(profile: EmployeeProfile) {
        val employee = profile.employee
        // Example: floor 1, group A and name 5 give 1 / A 5.
        val table = "${receipt.tableFloor} / ${receipt.tableGroup} ${receipt.tableName}"
        val dialog = AlertDialog.Builder(view.context)
            .setTitle(view.context.getString(R.string.tables_receipt_movement, table))
            .setItems(options, ReceiptDialogClick(owner, fragment, receipt, employee))
            .setNegativeButton(R.string.action_cancel, null)
            .create()
        dialog.show()
    }
}
