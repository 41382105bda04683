/*
 * Dialog button handler that removes one employee from the fragment's restaurant on a background
 * coroutine. It reads the restaurant id from the fragment at click time, not when the handler is
 * built.
 */
package app.production

import app.util2.AppUtils
import android.content.DialogInterface
import mk.ebar.management.data.model.EmployeeProfile

class RemoveEmployeeClickListener(
    private val fragment: EmployeeListFragment,
    private val employeeProfile: EmployeeProfile
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        AppUtils.launchOnIoNamed("removeUserFromRestaurant") {
            fragment.viewModel().restaurant.removeUserFromRestaurant(
                fragment.restaurantId,
                employeeProfile.employee.employeeId
            )
        }
    }

}
