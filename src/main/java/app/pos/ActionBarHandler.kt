package app.pos

import androidx.fragment.app.FragmentActivity
import app.ui.pin.EmployeeLoginDialog
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Role

/**
 * Asks for an employee's PIN or card in the POS's restaurant. An employee of at least minRole is
 * handed to function; with requireRole that employee also becomes the POS's logged-in employee.
 */
class ActionBarHandler(
    private val menuProvider: (() -> Any?)?,
    private val activity: FragmentActivity,
    private val manager: ReceiptManager,
    private val messageResId: Int,
    private val minRole: Role,
    private val requireRole: Boolean,
    private val function: (EmployeeProfile?) -> Unit,
) : (Long) -> Unit {
    override fun invoke(restaurantId: Long) {
        EmployeeLoginDialog(activity, manager, restaurantId, messageResId, minRole, EmployeeProfileCallback(requireRole, manager, function)).show()
    }
}
