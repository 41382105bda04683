/*
 * Wraps a restaurant response with a role; the list id is the restaurant id, and two items are
 * equal only when both the restaurant and the role match.
 */
package app.restaurant

import mk.ebar.management.api.model.RestaurantResponse
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.UniqueItem

class RestaurantItem(val restaurant: RestaurantResponse, val role: Role) : UniqueItem {
    override val itemIdCode: Long
        get() = restaurant.id

    override fun equals(other: Any?) = when (other) {
        is RestaurantItem -> restaurant == other.restaurant && role == other.role
        else -> super.equals(other)
    }

    override fun hashCode() = 31 * restaurant.hashCode() + role.hashCode()
}
