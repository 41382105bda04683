/*
 * Base view model for a searchable item list, adding to the receipt view model a search query, an
 * overridable filter and filter-tap hook, and abstract sources for items.
 */
package app.restaurant.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import app.receipt3.RestaurantReceiptViewModel
import app.ui.LifecycleItemAdapter
import mk.ebar.management.data.model.UniqueItem

abstract class ItemListViewModel<T : UniqueItem>(
    restaurant: MenuRepository,
    repo: RestaurantSyncController
) : RestaurantReceiptViewModel(restaurant, repo) {

    /**
     * By default the query is ignored and every item is returned in its original order.
     */
    open fun filter(query: String, items: List<T>): List<T> = items

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun onFilterSelected(fragment: GridMenuFragment) {}

    abstract fun getItemsLiveData(): LiveData<List<T>>

    abstract fun getItemSource(): LifecycleItemAdapter<T>

    /**
     * Starts as an empty string, so observers see a value before the user types.
     */
    val searchQuery = MutableLiveData<String>("")
}
