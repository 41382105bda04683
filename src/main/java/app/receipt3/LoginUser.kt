/*
 * Mutable holder for the signed-in user's restaurant list and profile, both null by default.
 */
package app.receipt3

import mk.ebar.management.api.model.EmployeeRestaurant
import mk.ebar.management.data.model.UserProfile

data class LoginUser(var restaurants: List<EmployeeRestaurant>? = null,
                     var profile: UserProfile? = null)
