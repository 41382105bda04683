/*
 * Pairs an employee's id with their restaurant role.
 */
package mk.ebar.management.api.model

import mk.ebar.management.data.model.Role

data class RestaurantEmployeeInfo(
        val id: Long,
        val role: Role
)
