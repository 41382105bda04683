/*
 * List item that wraps an employee profile. Its id comes from the profile, and two items are equal
 * only when both the employee part and the profile part match.
 */
package app.production

import mk.ebar.management.data.model.EmployeeProfile

class EmployeeItem(val profile: EmployeeProfile) : UniqueItemBase() {

    override val itemIdCode: Long
        get() = profile.itemIdCode

    override fun equals(other: Any?): Boolean {
        return other is EmployeeItem && profile.employee == other.profile.employee &&
                profile.profile == other.profile.profile
    }
}
