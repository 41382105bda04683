/*
 * Adds an employee log entry for a profile, taking restaurant, employee id and role from the
 * stored employee, the admin flag from the profile and the session id as POS id.
 */
package app.pos

import app.crash.CrashReporter
import mk.ebar.management.data.model.EmployeeLog

class WriteEmployeeLog(private val repo: OrderViewModel, private val profileId: Long, private val sessionId: Long?) {
    suspend operator fun invoke() {
        try {
            // An unknown profile id writes nothing.
            repo.database.restaurantEmployeeDao().getEmployeeProfileById(profileId)?.let {
                repo.database.employeeLogDao().insert(
                    EmployeeLog(
                        restaurantId = it.employee.restaurantId,
                        posId = sessionId,
                        employeeId = it.employee.employeeId,
                        role = it.employee.role,
                        admin = it.profile.isAdmin
                    )
                )
            }
        } catch (ex: Exception) {
            // The failure is reported and not rethrown, so callers never see it.
            CrashReporter.getInstance().recordException(ex)
        }
    }
}
