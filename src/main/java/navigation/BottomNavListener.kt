/*
 * Maps each bottom-navigation item to a new fragment, hands it the restaurant id from the
 * activity's launching intent, and shows it in place of the current page. Unknown items return
 * false, so the navigation view does not mark them selected.
 */
package navigation

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.inventory.receiving.ReceivingTabsProvider
import app.production.SettingsPageFactory
import app.restaurant.stock.RestaurantPagerAdapter
import app.ui.UpdateActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import mk.ebar.management.R

/**
 * The settings screen's bottom navigation: each item shows its tabbed page for the restaurant the
 * activity was opened with (extra restaurant_id).
 */
class BottomNavListener(private val activity: UpdateActivity) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment: Fragment = when (item.itemId) {
            R.id.navigation_settings -> SettingsPageFactory()
            R.id.navigation_stock -> RestaurantPagerAdapter()
            R.id.navigation_receiving -> ReceivingTabsProvider()
            else -> return false
        }
        // A missing restaurant_id extra becomes 0, which the page receives as it is.
        fragment.arguments = Bundle().apply { putLong("restaurant_id", activity.intent.getLongExtra("restaurant_id", 0)) }
        activity.showFragment(fragment, replace = true, animateEachTime = true)
        return true
    }
}
