/*
 * Holds one log record tying an employee and role to a restaurant and optional posId; id and time
 * default to fresh values from AppUtils.
 */
package mk.ebar.management.data.model

import app.util2.AppUtils

data class EmployeeLog(
        override var id: Long = AppUtils.nextId(),
        val restaurantId: Long,
        val posId: Long?,
        val employeeId: Long,
        val role: Role,
        val admin: Boolean = false,
        val time: Long = AppUtils.nowMillis()
) : BaseIdModel()
