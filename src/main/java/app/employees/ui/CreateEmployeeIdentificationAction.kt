/*
 * Handles picking an employee for an RFID card. If the picker's role is at most shift manager and
 * the picked employee's role ranks above theirs, a short toast refuses the pick. Otherwise it
 * launches CreateEmployeeIdentification on the view model under the tag create-employee-id. Both
 * paths return Unit.
 */
package app.employees.ui

import android.content.Context
import android.widget.Toast
import app.util2.AppUtils
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role

class CreateEmployeeIdentificationAction(
    private val currentEmployee: RestaurantEmployee,
    private val context: Context,
    private val viewModel: IdentificationViewModel,
    private val rfidSerial: Long,
    private val restaurantId: Long,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val selectedEmployee = obj as EmployeeProfile
        // Roles are compared by their order. For example, a shift manager cannot pick a higher
        // role, while a role above shift manager skips the check entirely.
        val atMost = currentEmployee.role.isAtMost(Role.SHIFT_MANAGER)
        // Up to shift manager, an employee with a role above one's own cannot be picked
        if (atMost && selectedEmployee.employee.role > currentEmployee.role) {
            Toast.makeText(
                context,
                "\u0418\u0437\u0431\u0440\u0430\u043d\u0438\u043e\u0442 \u043a\u043e\u0440\u0438\u0441\u043d\u0438\u043a \u0438\u043c\u0430 \u043f\u043e\u0432\u0438\u0441\u043e\u043a\u043e \u043d\u0438\u0432\u043e \u043e\u0434 \u0432\u0430\u0448\u0435\u0442\u043e",
                Toast.LENGTH_SHORT
            ).show()
            return Unit
        }
        AppUtils.launchWithTag(
            viewModel,
            "create-employee-id",
            CreateEmployeeIdentification(viewModel, rfidSerial, context, currentEmployee, restaurantId, selectedEmployee)
        )
        return Unit
    }
}
