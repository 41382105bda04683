/*
 * Stores a PIN code for one employee in one restaurant through the restaurant-employee DAO,
 * passing the restaurant id first.
 */
package app.pos

class SetPinCodeCoroutine(
    private val repository: PosRepository,
    private val employeeId: Long,
    private val restaurantId: Long,
    private val pinCode: String
) {
    suspend fun execute(): Unit {
        val restaurantEmployeeDao = repository.database.restaurantEmployeeDao()
        restaurantEmployeeDao.setPinCode(restaurantId, employeeId, pinCode)
    }
}
