/*
 * A database-to-result function that returns an employee's profile; the query goes through
 * repository.database, not the passed database.
 */
package app.pos

import mk.ebar.management.data.AppDatabase

class EmployeeProfileLiveData(
    val repository: OrderViewModel,
    val employeeId: Long
) : Function1<AppDatabase, Any?> {

    override fun invoke(database: AppDatabase): Any? {
        return repository.database.restaurantEmployeeDao().getEmployeeProfileById(employeeId = employeeId)
    }
}
