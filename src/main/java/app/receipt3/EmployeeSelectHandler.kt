/*
 * Decides what happens once an employee is picked for a table receipt. The receipt opens through
 * the view model, with 0 as the last argument, in any of these cases: crossEmployeeReceiptOrdering
 * returns true for the current restaurant config, the receipt has no employees, the picker is one
 * of its employees, or the picker's role is above EMPLOYEE. Otherwise an alert shows the receipt's
 * employee names.
 */
package app.receipt3

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.orders.OrderProviderDismissListener
import app.pos2.PosReceiptsFragment
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.data.model.crossEmployeeReceiptOrdering

internal class EmployeeSelectHandler(
    val fragment: ReceiptsViewModel2,
    val dialogFragment: PosReceiptsFragment,
    val receipt: TableReceipt,
    val host: FragmentActivity
) : (EmployeeProfile) -> Unit {
    override fun invoke(employeeProfile: EmployeeProfile) {
        val employee = employeeProfile.employee
        if (crossEmployeeReceiptOrdering(fragment.repo.restaurantConfig.value)) {
            fragment.openReceipt(dialogFragment, receipt, employee, 0)
        } else if (receipt.employeeIds.isNotEmpty() && !receipt.employeeIds.contains(employee.employeeId) && employee.role.isAtMost(
                Role.EMPLOYEE
            )
        ) {
            // The alert's OK and Cancel buttons use OrderProviderDismissListener with 1 and 0. The
            // neutral button hands the fragment and receipt to ReceiptDialogListener.
            AlertDialog.Builder(dialogFragment.requireContext())
                .setTitle(mk.ebar.management.R.string.credentials_cross_is_not_allowed)
                .setMessage(
                    host.getString(
                        mk.ebar.management.R.string.another_employee_operation_required,
                        receipt.employeeNames ?: "-"
                    )
                )
                .setPositiveButton(
                    mk.ebar.management.R.string.ok,
                    OrderProviderDismissListener(1)
                )
                .setNeutralButton(
                    mk.ebar.management.R.string.remove_from_this_employee,
                    ReceiptDialogListener(dialogFragment, receipt)
                )
                .setNegativeButton(
                    mk.ebar.management.R.string.cancel,
                    OrderProviderDismissListener(0)
                )
                .create()
                .show()

        } else {
            fragment.openReceipt(dialogFragment, receipt, employee, 0)
        }
    }
}
