/*
 * Assigns a role to one employee within one restaurant, keyed by both the restaurant id and the
 * employee id, through the repository's employee DAO.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Role

class SetEmployeeRoleAction(
    private val holder: PosRepository,
    private val restaurantId: Long,
    private val employeeId: Long,
    private val role: Role,
) {
    suspend fun CoroutineScope.invoke() {
        holder.getDatabase().restaurantEmployeeDao.setRole(restaurantId, employeeId, role)
    }
}
