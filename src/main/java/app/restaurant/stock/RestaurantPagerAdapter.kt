/*
 * Builds two tabs, stock types and products, and creates each page by the tag set on its tab. Both
 * pages get this fragment's restaurant id under restaurant_id, the key ProductListFragment reads
 * in onCreate.
 */
package app.restaurant.stock

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import mk.ebar.management.R
import app.restaurant.ui.RestaurantTabsFragment
import app.ui.BaseBindingFragment

class RestaurantPagerAdapter : RestaurantTabsFragment() {

    override fun setupTabs(layout: TabLayout) {
        layout.newTab().apply {
            setText(R.string.stock_types)
            tag = "stock_types"
            layout.addTab(this)
        }

        layout.newTab().apply {
            setText(R.string.products)
            tag = "products"
            layout.addTab(this)
        }
    }

    override fun createFragment(tab: TabLayout.Tab): BaseBindingFragment<*> {
        return when(tab.tag) {
            "stock_types" -> PosViewModel().apply { arguments = Bundle().apply { putLong("restaurant_id", this@RestaurantPagerAdapter.restaurantId) } }

            "products" -> ProductListFragment().apply { arguments = Bundle().apply { putLong("restaurant_id", this@RestaurantPagerAdapter.restaurantId) } }
            else -> TODO("Unknown page ${tab.tag}")
        }
    }

}
