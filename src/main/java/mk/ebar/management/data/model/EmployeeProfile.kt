/*
 * Pairs a restaurant employee with their profile and rfid, and answers permission and display
 * questions from the employee's role and user data. Equality and hashing use only employee and
 * profile, so rfid and forceCreateOrder never affect them.
 */
package mk.ebar.management.data.model

data class EmployeeProfile(
    val employee: RestaurantEmployee,
    val profile: Profile,
    val rfid: Long? = 0
) : UniqueItem {

    /**
     * True when the current employee is this same employee, or outranks them and is at least shift
     * manager, since && binds before ||; a null current employee gives false.
     */
    fun canChangeIdCodes(currentEmployee: RestaurantEmployee?): Boolean {
        return currentEmployee?.employeeId == employee.employeeId ||
                currentEmployee?.role?.above(employee.role) == true &&
                        currentEmployee.role.isAtLeast(Role.SHIFT_MANAGER)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other == null || EmployeeProfile::class.java != other.javaClass) false
        else if (other is EmployeeProfile) employee == other.employee && profile == other.profile
        else super.equals(other)
    }

    override fun hashCode(): Int = 31 * employee.hashCode() + profile.hashCode()

    override val itemIdCode: Long get() = employee.employeeId

    /** Set when this employee's next table visit goes straight to a new order (TableReceiptsDialog reads and clears it). */
    var forceCreateOrder: Boolean = false

    val role: Role get() = employee.role

    fun isGroupHidden(groupKey: String): Boolean = employee.employeeUserData.hiddenGroups.contains(groupKey)
}
