/*
 * Both observers return whether they acted on the value. The terminal handler observes employees
 * with 0 in terminal mode, or with the last saved employee otherwise, and returns false while the
 * mode is null. The loss handler dismisses the receipt list dialog once the profile becomes null.
 */
package app.orders

import android.util.Log
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.ui.pos.PoSOrdersActivity
import pos.ui.ReceiptListDialog

public class TerminalModeHandler(private val activity: PoSOrdersActivity) : Function1<Boolean?, Boolean> {
    public override fun invoke(it: Boolean?): Boolean {
        val TAG = "OrdersActivity"
        Log.d(TAG, "isUserTerminal " + it)
        if (it == true) {
            activity.viewModel.orderViewModel.observeEmployees(0)
        }
        else if (it == false) {
            activity.viewModel.orderViewModel.observeEmployees(activity.viewModel.repository.settings.lastEmployee)
        }
        else {
            // Terminal mode not known yet
            return false
        }
        return true
    }
}

public class ProfileLossHandler(private val dialog: ReceiptListDialog) : Function1<EmployeeProfile?, Boolean> {
    public override fun invoke(profile: EmployeeProfile?): Boolean {
        if (profile == null) {
            dialog.dismiss()
            return true
        }
        return false
    }
}
