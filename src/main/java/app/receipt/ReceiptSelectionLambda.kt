/*
 * Callback run with a manager id. For a non-null id it builds an employee login dialog titled for
 * changing the waiter, and the picked profile goes to EmployeeOrProductLambda with argId 0 to set
 * the receipt's employee.
 */
package app.receipt

import androidx.fragment.app.Fragment
import app.ui.pin.EmployeeLoginDialog
import mk.ebar.management.R
import mk.ebar.management.data.model.Receipt

class ReceiptSelectionLambda(val fragment: Fragment, val presenter: ReceiptViewModel, val receipt: Receipt) :
    (Long?) -> Unit {

    override fun invoke(managerId: Long?) {
        managerId?.apply {
            EmployeeLoginDialog(
                fragment.requireActivity(),
                presenter.receiptManager,
                managerId,
                R.string.dlg_pos_change_waiter_title,
                EmployeeOrProductLambda(presenter, receipt, 0)
            )
        }
    }
}
