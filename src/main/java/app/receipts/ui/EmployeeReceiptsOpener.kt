/*
 * Opens a ReceiptListDialog for a table when invoked with an employee profile. The dialog
 * arguments depend on whether the table already holds receipts, and the dialog is shown as a child
 * of the host fragment.
 */
package app.receipts.ui

import app.ui.bindLifecycleIn
import app.receipt3.newInstance
import pos.ui.ReceiptListDialog
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.TableReceipt

class EmployeeReceiptsOpener(
    private val host: UniformReceiptsFragment,
    private val tableReceipt: TableReceipt
) : Function1<EmployeeProfile, Unit> {
    override fun invoke(employeeProfile: EmployeeProfile): Unit {
        employeeProfile.employee
        val id = tableReceipt.tableId

        // With receipts, the first id in receiptIds is passed together with 0. An empty list
        // passes 0L together with 1 instead.
        if (tableReceipt.receiptIds.isNotEmpty()) {

            ReceiptListDialog.newInstance(
                    id,
                    tableReceipt.receiptIds.first(),
                    0
            ).also { newInstance ->
                        newInstance.bindLifecycleIn(host)
                        // Both branches bind the dialog to the host first and show it under the
                        // same tag through the host's child fragment manager.
                        newInstance.show(host.childFragmentManager,
                                "employee_receipts")
                    }
        } else {
            ReceiptListDialog.newInstance(
                    id,
                    0L,
                    1
            ).also { newInstance ->
                        newInstance.bindLifecycleIn(host)
                        newInstance.show(host.childFragmentManager, "employee_receipts")
                    }
        }
    }
}
