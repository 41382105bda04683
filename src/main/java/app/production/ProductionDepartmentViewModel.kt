package app.production

import app.livedata.ItemListLiveData
import app.pos.MenuRepository
import app.repository.Restaurant
import app.restaurant.ui.ItemListViewModel
import app.ui.LayoutItemAdapter
import app.util2.distinct
import app.util2.latinize
import java.util.Locale
import mk.ebar.management.R
import mk.ebar.management.data.model.localizeList

class ProductionDepartmentViewModel(restaurant: Restaurant, repository: MenuRepository) :
    ItemListViewModel<ProductionDepartmentItem>(restaurant, repository) {

    /**
     * Matches when any word of the latinized, lowercased name starts with the query. For example,
     * "ba" matches "Hot Bar" through "bar". An empty query keeps every item. Names are split on
     * \W, so a query containing a space or punctuation matches nothing.
     */
    override fun filter(query: String, items: List<ProductionDepartmentItem>) = items.filter {
        val queryConverted = query.lowercase(Locale.getDefault()).latinize()
        query.isEmpty() || it.productionDepartment.localizedName.latinize()
            .lowercase(Locale.getDefault()).split(Regex("\\W")).run {
                if (isEmpty()) false else any { part -> part.startsWith(queryConverted, false) }
            }
    }
    override val itemSource = LayoutItemAdapter<ProductionDepartmentItem>(R.layout.complex_item)
    /**
     * Each department the DAO emits is wrapped in a new ProductionDepartmentItem.
     */
    override val itemsLiveData = ItemListLiveData<ProductionDepartmentItem>(3).apply {
        addListSource(
            database.productionDepartmentDao()
                .getByRestaurantIdLiveData(restaurant.restaurantId)
                .distinct()
                .localizeList(database)
        ) { ProductionDepartmentItem(this@ProductionDepartmentViewModel, it) }
    }

}
