/*
 * Decides whether an employee may open a receipt for ordering. The receipt is shown at once if the
 * configs allow cross-employee ordering, the receipt has no owners, the employee is an owner, or
 * the isAtMost(Role.EMPLOYEE) check fails. Otherwise a dialog names the owners and offers three
 * choices: order anyway through the article picker, switch owners, or cancel.
 */
package app.receipts.ui

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.receipt3.crossEmployeeReceiptOrdering
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.data.model.crossEmployeeReceiptOrdering

class ReceiptOrderingFunction(
    private val owner: TableReceiptsViewModel,
    private val fragment: UniformReceiptsFragment,
    private val receipt: TableReceipt,
    private val activity: FragmentActivity
) : Function1<EmployeeProfile, Unit> {
    override fun invoke(profile: EmployeeProfile) {
        // The configs value is read at call time, and when it permits cross-employee ordering no
        // ownership check is made.
        if (crossEmployeeReceiptOrdering(owner.posRepository.configs.value)) {
            owner.showReceipt(fragment, receipt, profile.employee, 0)
        } else if (receipt.employeeIds.isNotEmpty() && !receipt.employeeIds.contains(profile.employee.employeeId)
            && profile.employee.role.isAtMost(Role.EMPLOYEE)) {
            // Falls back to a dash when the owner names are null, so the message always gets a
            // value.
            val employeeNames = receipt.employeeNames ?: "-"
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.receipts_receipt_owners)
                .setMessage(activity.getString(R.string.receipts_receipt_not_allowed, employeeNames))
                .setPositiveButton(R.string.ok, SelectArticleClickListener(receipt, profile.employee, fragment))
                .setNeutralButton(R.string.receipts_receipt_switch_owners, SelectArticleNeutralClickListener(fragment, receipt))
                .setNegativeButton(R.string.action_cancel, DismissClickListener())
                .create()
                .show()
        } else {
            owner.showReceipt(fragment, receipt, profile.employee, 0)
        }
    }
}
