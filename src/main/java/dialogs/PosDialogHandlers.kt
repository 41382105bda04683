/*
 * Two callbacks of the POS orders screen. LogoutHandler checks the profile that a sign-in returns
 * and either ends the session and finishes the activity or shows an insufficient-privileges toast.
 * ReceiptErrorHandler shows an exception as a short toast.
 */
package dialogs

import android.widget.Toast
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.isAtLeast
import mk.ebar.management.ui.pos.PoSOrdersActivity
import mk.ebar.management.ui.pos.session

/** Logout: an employee (or higher) who signs in signs the POS's employee out and leaves the POS screen. */
class LogoutHandler(private val activity: PoSOrdersActivity, private val kind: Int) : (EmployeeProfile?) -> Unit {
    override fun invoke(profile: EmployeeProfile?) {
        // A null profile takes the toast branch, the same as a role below EMPLOYEE.
        if (profile != null && profile.employee.role.isAtLeast(Role.EMPLOYEE)) {
            activity.viewModel.session.logout()
            activity.finishSilently()
        } else {
            Toast.makeText(activity, R.string.insufficient_privileges, Toast.LENGTH_LONG).show()
        }
    }
}

class ReceiptErrorHandler(private val activity: PoSOrdersActivity, private val kind: Int) : (Exception) -> Unit {
    override fun invoke(e: Exception) = Toast.makeText(activity, e.message ?: "Error", Toast.LENGTH_SHORT).show()
}
