/*
 * Callback that receives an entered PIN code and saves it for one employee on a background
 * coroutine through the fragment's repository. It then shows a confirmation snackbar naming the
 * employee.
 */
package app.production

import app.util2.AppUtils
import com.google.android.material.snackbar.Snackbar
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile

class PinCodeSubmitListener(
    private val fragment: EmployeeListFragment,
    private val employeeProfile: EmployeeProfile
) : (String) -> Unit {

    override fun invoke(code: String) {
        AppUtils.launchOnIoNamed("setEmployeePinCode") {
            fragment.viewModel().restaurant.setEmployeePinCode(
                fragment.restaurantId,
                employeeProfile.employee.employeeId,
                code
            )
        }
        // The snackbar appears right after the save is launched, not after it finishes, and is
        // skipped when the fragment has no view.
        fragment.view?.let { view ->
            Snackbar.make(
                view,
                fragment.getString(R.string.ok_user_pincode, employeeProfile.profile.name),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

}
