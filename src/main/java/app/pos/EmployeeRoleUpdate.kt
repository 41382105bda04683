/*
 * Sets one employee's role in one restaurant to Role.NONE through the restaurant employee DAO.
 */
package app.pos

import mk.ebar.management.data.model.Role

class EmployeeRoleUpdate(
    private val restaurantId: Long,
    private val employeeId: Long,
    private val owner: PosRepository,
) {
    suspend operator fun invoke() {
        owner.database.restaurantEmployeeDao
            .setRole(restaurantId, employeeId, Role.NONE)
    }
}
