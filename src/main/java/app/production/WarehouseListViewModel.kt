/*
 * View model for the warehouse list. It exposes a layout-based adapter and a live list of
 * warehouse items for the restaurant. The DAO stream passes through distinct() and localizeList,
 * and then WarehouseSelectionLambda maps each list to WarehouseItem values. filter narrows a list
 * by matching a search string against the start of each word in the localized names.
 */
package app.production

import androidx.lifecycle.LiveData
import app.database.SwitchableLiveData
import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import app.pos.ui.WarehouseSelectionLambda
import app.restaurant.ui.ItemListViewModel
import app.ui.LayoutItemAdapter
import app.ui.LifecycleItemAdapter
import app.util2.LatinTransliterator
import app.util2.distinct
import app.regex.StringUtils
import mk.ebar.management.R
import mk.ebar.management.data.model.localizeList

class WarehouseListViewModel(restaurant: MenuRepository, repo: RestaurantSyncController) :
    ItemListViewModel<WarehouseItem>(restaurant, repo) {

    /**
     * Every item is inflated from the same item_warehouse layout.
     */
    val adapter: LifecycleItemAdapter<WarehouseItem> = LayoutItemAdapter<WarehouseItem>(R.layout.item_warehouse)

    override fun getItemSource() = adapter

    val warehousesLiveData = SwitchableLiveData<List<WarehouseItem>>(3).apply {
        WarehouseSelectionLambda(this@WarehouseListViewModel, 2).apply {
            addSourceWithMapper(database.warehouseDao.getByRestaurantIdLiveData(restaurant.restaurantId).distinct().localizeList(database)) { this(it) as List<WarehouseItem> }
        }
    }

    override fun getItemsLiveData(): LiveData<List<WarehouseItem>> = warehousesLiveData

    override fun filter(filter: String, items: List<WarehouseItem>): List<WarehouseItem> {
        // Both the filter and each name are transliterated to Latin and lowercased, and names are
        // split on non-word characters. For example, "Cold Store" becomes ["cold", "store"], which
        // is kept for "st" but not for "ore". An empty filter keeps every item.
        val lcFilter = LatinTransliterator.toLatin(filter.lowercase())
        val predicate = ArrayList<WarehouseItem>()
        for (item in items) {
            if (filter.isEmpty()) {
                predicate.add(item)
                continue
            }
            // keep the item when any word of its transliterated name starts with the filter
            val chunks = LatinTransliterator.toLatin(item.warehouse.localizedName).lowercase().split("\\W".toRegex())
            if (chunks.isNotEmpty() && !chunks.all { !StringUtils.startsWith(it,lcFilter, false) }) {
                predicate.add(item)
            }
        }
        return predicate
    }
}
