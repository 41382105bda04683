/*
 * Supplies the restaurant's production categories as a list and filters it by typed text. DAO rows
 * are made distinct and localized, then SetupCallbackAdapter turns them into
 * ProductionCategoryItem values, which categories exposes. An empty list is shown with the
 * no-categories layout.
 */
package app.production

import app.ui.LayoutItemAdapter
import androidx.lifecycle.LiveData
import app.restaurant.ui.ItemListViewModel
import app.database.SwitchableLiveData
import mk.ebar.management.R
import mk.ebar.management.data.model.localizeList
import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import app.util2.AppUtils
import app.util2.toLatin

class ProductionCategoriesViewModel(restaurant: MenuRepository, repo: RestaurantSyncController)
    : ItemListViewModel<ProductionCategoryItem>(restaurant, repo) {
    private val categories = SwitchableLiveData<List<ProductionCategoryItem>>(3).apply {
        addSourceWithMapper(
                AppUtils.distinctLiveData(
                        database.productionCategoryDao.getByRestaurantIdLiveData(restaurant.id))
                        .localizeList(database)
        ) { source ->
            @Suppress("UNCHECKED_CAST")
            app.pos.ui.SetupCallbackAdapter(this@ProductionCategoriesViewModel, 4)(source) as List<ProductionCategoryItem>
        }
    }

    /**
     * Keeps an item when any word of its name, converted to Latin and lowercased, starts with the
     * query. For example, "Sal" becomes "sal" and keeps "Green Salad" through "salad". The query
     * itself is not split, so "green sal" matches no single word. Empty text keeps every item.
     */
    override fun filter(text: String, items: List<ProductionCategoryItem>): List<ProductionCategoryItem> {
        val filter = text.lowercase()
        val latinName = filter.toLatin()
        return items.filter {
            if (text.isEmpty()) true
            else
                it.category.localizedName.toLatin().lowercase().split("\\W".toRegex()).any { word -> word.startsWith(latinName) }
        }
    }

    override fun getItemSource(): app.ui.LifecycleItemAdapter<ProductionCategoryItem> = emptyState
    override fun getItemsLiveData(): LiveData<List<ProductionCategoryItem>> = categories
    private val emptyState: app.ui.LifecycleItemAdapter<ProductionCategoryItem> = LayoutItemAdapter<ProductionCategoryItem>(R.layout.layout_no_categories)
}
