/*
 * Runs after an employee authenticates for a long-pressed receipt. It checks the loaded configs
 * for permission to cancel. If allowed, it opens ManageReceiptDialog with the receipt and employee
 * ids and makes the receipt list reload when that dialog is dismissed.
 */
package app.receipt2

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import android.content.DialogInterface
import app.util2.nowMillis
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.ReceiptData
import mk.ebar.management.data.model.canCancelReceipt

class CancelReceiptCheck(
    val receiptListFragment: ReceiptListFragment,
    val fragmentActivity: FragmentActivity,
    val receiptData: ReceiptData
): (EmployeeProfile) -> Unit {
    override fun invoke(employeeProfile: EmployeeProfile) {
        val configs = receiptListFragment.provideViewModel().posRepository.configs.value
        // Configs that are not loaded count as no permission, so the toast is shown and no dialog
        // opens.
        if(configs == null || !configs.canCancelReceipt(employeeProfile.employee)) {
            Toast.makeText(fragmentActivity, R.string.user_dont_have_permission_to_cancel_or_refund_receipt, Toast.LENGTH_LONG).show()
            return
        }
        val receiptId: Long = receiptData.id
        val employeeId: Long = employeeProfile.employee.employeeId

        // 4. Create dialog
        val dialog = ManageReceiptDialog()

        // 5. Pass arguments
        dialog.arguments = Bundle().apply {
            // These keys must match the ones ManageReceiptDialog reads in onCreate, or it
            // dismisses itself at once.
            putLong("receipt_id", receiptId)
            putLong("employee_id", employeeId)
        }

        // The list reloads once the dialog is closed.
        val listener: (DialogInterface) -> Unit = { receiptListFragment.timestamp.value = nowMillis() }

        // Writing timestamp re-runs the switchMap behind ReceiptListFragment.pos, so the receipts
        // are queried again for the window around the new time.
        dialog.listeners += listener

        // 7. Show dialog
        dialog.show(
            receiptListFragment.childFragmentManager,
            "dialog_manage_receipt"
        )
    }
}
