package app.restaurant

import android.os.Bundle
import app.pos.ui2.RestaurantFragment
import app.ui.BaseBindingFragment

/**
 * Runs when the login job succeeds and opens the screen for restaurantId. The Unit argument is
 * ignored.
 */
class RestaurantArgsAction (@JvmField val fragment: RestaurantsFragment, @JvmField val restaurantId: Long) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        val restaurantFragment = RestaurantFragment()

        val args = Bundle()
        args.putLong("restaurant_id", restaurantId)
        restaurantFragment.arguments = args

        // The loading screen leaves the back stack first, so back from the restaurant shows the picker.
        fragment.parentFragmentManager.popBackStack()
        BaseBindingFragment.openFragment(fragment, restaurantFragment)
    }
}
