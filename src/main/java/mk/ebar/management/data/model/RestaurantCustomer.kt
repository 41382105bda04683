/*
 * Links a user to a restaurant with a customer role.
 */
package mk.ebar.management.data.model

data class RestaurantCustomer(
        val restaurantId: Long,
        val userId: Long,
        val role: CustomerRole,
)
