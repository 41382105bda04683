/*
 * Bundles an employee, profile and check-in value, any of which may be null.
 */
package mk.ebar.management.data.model

data class EmployeeProfileCheckIn(
        val employee: RestaurantEmployee?,
        val profile: Profile?,
        val checkIn: Long?
)
