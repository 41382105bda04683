/*
 * Pairs a restaurant with its employee info, which may be null.
 */
package mk.ebar.management.api.model

data class EmployeeRestaurant (
    val restaurant:RestaurantResponse,
    val employee:RestaurantEmployeeInfo?
)
