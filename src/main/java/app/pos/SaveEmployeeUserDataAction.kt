/*
 * Saves an employee's user data for a restaurant by turning it into a JSON string with gson and
 * storing that string through the employee DAO.
 */
package app.pos

import mk.ebar.management.api.model.gson
import mk.ebar.management.data.model.EmployeeUserData

class SaveEmployeeUserDataAction(val owner: ReceiptManager, val restaurantId: Long, val employeeId: Long, val data: EmployeeUserData) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored.
     */
    constructor(owner: ReceiptManager, restaurantId: Long, employeeId: Long, data: EmployeeUserData, continuation: kotlin.coroutines.Continuation<*>?) : this(owner, restaurantId, employeeId, data)

    /**
     * The coroutine scope is not used, so invoking only runs the save.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val dao = this.owner.database.restaurantEmployeeDao()
        val json = gson.toJson(this.data)
        dao.setUserData(this.restaurantId, this.employeeId, json)
    }
}
