/*
 * Settings screen with one tab for each restaurant area. setupTabs tags each tab with a companion
 * constant, and createFragment reads that tag back to build the page, so every tag added here
 * needs a matching branch there. The order of the addTab calls is the order in which the tabs
 * appear.
 */
package app.production

import app.restaurant.ui.RestaurantTabsFragment
import app.ui.BaseBindingFragment
import com.google.android.material.tabs.TabLayout
import mk.ebar.management.R

class SettingsPageFactory : RestaurantTabsFragment() {
    override fun setupTabs(tabsView: TabLayout) {
        tabsView.apply {
            addTab(newTab().setText(R.string.sub_title_restaurant).setTag(GENERAL))
            addTab(newTab().setText(R.string.sub_title_kitchens).setTag(POSs))
            addTab(newTab().setText(R.string.sub_title_warehouses).setTag(WAREHOUSES))
            addTab(newTab().setText(R.string.sub_title_prod_categories).setTag(PROD_CATEGORIES))
            addTab(newTab().setText(R.string.sub_title_prod_departments).setTag(PROD_DEPARTMENTS))
            addTab(newTab().setText(R.string.sub_title_menus).setTag(MENUS))
            addTab(newTab().setText(R.string.sub_title_employees).setTag(EMPLOYEES))
            addTab(newTab().setText(R.string.sub_title_commissioners).setTag(COMMISSIONERS))
        }
    }

    override fun createFragment(tab: TabLayout.Tab): BaseBindingFragment<*> {
        return when (tab.tag) {
            GENERAL -> DepartmentsFragment()
            POSs -> PosListFragment()
            WAREHOUSES -> WarehouseListFragment()
            PROD_CATEGORIES -> ProductionCategoriesFragment()
            PROD_DEPARTMENTS -> ProductionDepartmentFragment()
            MENUS -> RestaurantMenuFragment()
            EMPLOYEES -> EmployeeListFragment()
            COMMISSIONERS -> DepartmentsFragment()
            else -> TODO("Unknown page ${tab.tag}")
        }
    }

    /**
     * The tag values only need to differ from each other; they are used for matching and are never
     * shown to the user.
     */
    companion object {
        const val GENERAL = "general"
        const val POSs = "poss"
        const val WAREHOUSES = "warehouses"
        const val PROD_CATEGORIES = "prod_category"
        const val PROD_DEPARTMENTS = "prod_dep"
        const val MENUS = "menus"
        const val EMPLOYEES = "employees"
        const val COMMISSIONERS = "commissioners"
    }

}
