/*
 * Saves an employee in three steps: a user in the current app language, then the employee row,
 * then the profile through updateOrInsert.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.App
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.User
import mk.ebar.management.data.model.updateOrInsert

// Stores the employee's user, the employee row and the profile.
class SaveEmployeeCoroutine(
    private val service: MenuRepository,
    private val employee: RestaurantEmployee,
    private val profile: Profile,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = User(
            0L,
            App.currentLanguage,
        )
        // The user is given the employee's id after construction, so both rows share one key.
        user.id = employee.employeeId
        service.database.userDao().insertOrUpdate(user)
        service.database.restaurantEmployeeDao().insertOrUpdate(employee)
        updateOrInsert(service.database.profileDao(), profile)
    }
}
