package app.inventory.receiving

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import app.restaurant.ui.ItemListViewModel
import app.ui.LayoutItemAdapter
import mk.ebar.management.R
import mk.ebar.management.data.model.InventoryLine

class InventoryViewModel(
    restaurant: MenuRepository,
    repo: RestaurantSyncController
) : ItemListViewModel<InventoryLine>(restaurant, repo) {

    private val items = MediatorLiveData<List<InventoryLine>>().apply {
        // The restaurant's goods received and transfers in, from the device's database.
        addSource(database.inventoryDao().getMovementsLiveData(restaurant.restaurantId)) { value = it }
    }
    /**
     * Outside code sees items only as LiveData, while the private MediatorLiveData stays the one source.
     */
    override fun getItemsLiveData(): LiveData<List<InventoryLine>> = items

    /**
     * Each item is shown with simple_line_image_item.
     */
    private val adapter = LayoutItemAdapter<InventoryLine>(R.layout.simple_line_image_item)
    override fun getItemSource(): app.ui.LifecycleItemAdapter<InventoryLine> = adapter
}
