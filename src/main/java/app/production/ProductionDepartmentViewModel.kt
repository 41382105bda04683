/*
 * View model that lists a restaurant's production departments. It maps each department query
 * result into ProductionDepartmentItem rows and shows them through a generic complex_item layout
 * adapter. Search keeps a department when any word of its latinized, lowercased name starts with
 * the converted query.
 */
package app.production

import androidx.lifecycle.LiveData
import app.database.SwitchableLiveData
import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import app.ui.LifecycleItemAdapter
import app.restaurant.ui.ItemListViewModel
import app.ui.LayoutItemAdapter
import app.util2.distinct
import app.util2.latinize
import java.util.Locale
import mk.ebar.management.R
import mk.ebar.management.data.model.localizeList

class ProductionDepartmentViewModel(restaurant: MenuRepository, repository: RestaurantSyncController) :
    ItemListViewModel<ProductionDepartmentItem>(restaurant, repository) {

    /**
     * The query is converted again for each item, and an empty query keeps every item. Splitting
     * on \W starts a new part at each non-word character, so only word prefixes match, never text
     * in the middle of a word.
     */
    override fun filter(query: String, items: List<ProductionDepartmentItem>) = items.filter {
        val queryConverted = query.lowercase(Locale.getDefault()).latinize()
        query.isEmpty() || it.productionDepartment.localizedName.latinize()
            .lowercase(Locale.getDefault()).split(Regex("\\W")).run {
                if (isEmpty()) false else any { part -> part.startsWith(queryConverted, false) }
            }
    }
    private val itemSource: LifecycleItemAdapter<ProductionDepartmentItem> = LayoutItemAdapter<ProductionDepartmentItem>(R.layout.complex_item)

    override fun getItemSource() = itemSource

    override fun getItemsLiveData(): LiveData<List<ProductionDepartmentItem>> = itemsLiveData
    /**
     * Every emission of the department list rebuilds all items, so each item creates its LiveData
     * anew.
     */
    private val itemsLiveData = SwitchableLiveData<List<ProductionDepartmentItem>>(3).apply {
        addSourceWithMapper(
            database.productionDepartmentDao()
                .getByRestaurantIdLiveData(restaurant.restaurantId)
                .distinct()
                .localizeList(database)
        ) { list -> list.map { ProductionDepartmentItem(this@ProductionDepartmentViewModel, it) } }
    }

}
