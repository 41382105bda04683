/*
 * Wraps a profile callback: when notifyEnabled is set it first has the manager observe the
 * profile's employee id, then it always passes the profile on.
 */
package app.pos

import mk.ebar.management.data.model.EmployeeProfile

class EmployeeProfileCallback(
    val notifyEnabled: Boolean,
    val manager: OrderViewModel,
    val callback: (EmployeeProfile) -> Unit
) : (EmployeeProfile) -> Unit {
    override fun invoke(employeeProfile: EmployeeProfile) {
        if (notifyEnabled) {
            val employeeId = employeeProfile.employee.employeeId
            manager.observeEmployees(employeeId)
        }
        callback.invoke(employeeProfile)
    }
}
