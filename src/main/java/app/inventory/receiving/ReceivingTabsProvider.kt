/*
 * Sets up the three tabs of the receiving section and creates each tab's page fragment. The string
 * tag set on each tab in setupTabs is the key createFragment matches on.
 */
package app.inventory.receiving

import app.restaurant.ui.RestaurantTabsFragment
import app.ui.BaseBindingFragment
import com.google.android.material.tabs.TabLayout
import mk.ebar.management.R

class ReceivingTabsProvider: RestaurantTabsFragment() {
    /**
     * Tabs are added in this order, so warehouses come first, then receivings, then internal
     * transfers.
     */
    override fun setupTabs(layout: TabLayout) {
        layout.addTab(layout.newTab().apply {
            setText(R.string.title_stock_warehouses)
            tag = "inventory"
        })
        layout.addTab(layout.newTab().apply {
            setText(R.string.title_stock_receiving)
            tag = "stock_receiving"
        })
        layout.addTab(layout.newTab().apply {
            setText(R.string.item_stock_transfer)
            tag = "internal_transfer"
        })
    }

    override fun createFragment(tab: TabLayout.Tab): BaseBindingFragment<*> {
        return when (tab.tag) {
            "inventory" -> StockFragment()
            "stock_receiving" -> ReceivingListFragment()
            "internal_transfer" -> InventoryFragment()
            else -> TODO("Unknown page ${tab.tag}")
        }
    }
}
