/*
 * Holds the menu screen's state. Menu categories and menu items are read from the database and
 * localized. The items are then wrapped as SearchMenuItem through MenuMapper kind 0.
 * filteredCategories combines categories, items and the search query through MenuCategoryFilter,
 * which also writes the loading flag back into this view model.
 */
package pos.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.pos.OrderViewModel
import app.pos.PosLiveDataFunction
import app.pos.PosOrdersFunction
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import app.util2.combineThree
import app.database.SwitchableLiveData
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.localizeList
import mk.ebar.management.data.model.localizeListAlt

class MenuViewModel(pos: OrderViewModel, repo: RestaurantSyncController) : BaseViewModel(pos, repo) {

    /**
     * Starts as an empty string, so MenuCategoryFilter shows the category list until the user
     * types.
     */
    val searchQuery = MutableLiveData<String?>("")
    /** The search box's hint (the binding sets it over the layout's own). */
    val posState: LiveData<String?> = MutableLiveData(App.localeContext.getString(R.string.hint_search))

    /**
     * Categories come from PosOrdersFunction kind 0, created with the MenuCategory and Translation
     * table names, and are localized before use.
     */
    private val categoriesSource = app.database.QueryLiveData.create(
        10L,
        { db: AppDatabase -> PosOrdersFunction(pos, 0)(db) as List<MenuCategory> },
        pos.database,
        arrayOf("MenuCategory", "Translation")
    ).localizeList(pos.database)
    /**
     * Items come from PosLiveDataFunction kind 0, created with the item, group, group item and
     * Translation table names, and are localized the same way.
     */
    private val itemsSource = app.database.QueryLiveData.create(
        10L,
        { db: AppDatabase -> PosLiveDataFunction(pos, 0)(db) as List<MenuItem> },
        pos.database,
        arrayOf("MenuItem", "MenuItemGroup", "MenuItemGroupItem", "Translation")
    ).localizeList(pos.database)
    val menuItems = SwitchableLiveData<List<SearchMenuItem>>(3).also {
        it.addSourceWithMapper(
            if (!App.currentLanguage.equals("en", true)) itemsSource.localizeListAlt(pos.database, "en") else itemsSource
        ) { items -> MenuMapper(0)(items) as List<SearchMenuItem>? }
    }

    /**
     * Written by MenuCategoryFilter on each evaluation, set to true only when the query names a
     * category exactly.
     */
    val loading = MutableLiveData(false)

    /**
     * The filter receives this view model so that it can set loading while it computes the list.
     */
    val filteredCategories = combineThree(
        categoriesSource,
        menuItems,
        searchQuery,
        MenuCategoryFilter(pos, this)
    )
}
