/*
 * Holds the picker's restaurant items, seeded at creation from the login user's restaurants,
 * together with a loading flag. A role-sorted view of the items feeds the per-restaurant POS
 * lookup.
 */
package app.restaurant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.printing.PosPrintingLambda
import app.pos.UserDataRepository
import app.receipt3.LoginUser
import app.receipt3.ProfileViewModel
import mk.ebar.management.data.model.Role

class RestaurantPickerViewModel(repo: UserDataRepository, loginUser: LoginUser) :
    ProfileViewModel(repo.tokenStore, repo, loginUser) {
    val isLoading: MutableLiveData<Boolean>
    val restaurants: MutableLiveData<List<RestaurantItem>>
    val sortedRestaurants: LiveData<List<RestaurantItem>>

    init {
        isLoading = MutableLiveData(false)
        val restaurants = loginUser.restaurants
        // Each employee restaurant takes its employee's role, or Role.NONE when there is no
        // employee entry. No restaurants at all gives an empty list.
        val items: List<RestaurantItem> = restaurants?.map { employeeRestaurant ->
            val role = employeeRestaurant.employee?.role ?: Role.NONE
            RestaurantItem(employeeRestaurant.restaurant, role)
        } ?: emptyList()
        this.restaurants = MutableLiveData(items)
        // distinctUntilChanged skips re-sorting when an equal list is set again, as happens when a
        // reload returns the same data.
        sortedRestaurants = this.restaurants.distinctUntilChanged().map(ListTransform())
    }

    /** The signed-in user's profile, as the last load of the user found it. */
    val userProfile get() = profileLiveData

    /**
     * Each new sorted list is passed to a fresh PosPrintingLambda, whose result must be a
     * RestaurantPosLiveData or the cast throws. switchMap then follows that LiveData.
     */
    val employeeRestaurants = sortedRestaurants.switchMap { PosPrintingLambda(this, 1)(it) as RestaurantPosLiveData }.distinctUntilChanged()

    // Orders items by role, highest first
    class RoleComparator : Comparator<RestaurantItem> {
        override fun compare(o1: RestaurantItem, o2: RestaurantItem): Int {
            val role2 = o2.role
            val role1 = o1.role
            // The arguments are swapped, so a larger role sorts first: if o1 has the greater role,
            // the result is negative.
            return compareValues(role2, role1)
        }
    }
}
