package app.inventory.receiving

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import app.restaurant.ui.ItemListViewModel
import app.ui.LayoutItemAdapter
import mk.ebar.management.R
import mk.ebar.management.data.model.Inventory

class InventoryViewModel(
    restaurant: MenuRepository,
    repo: RestaurantSyncController
) : ItemListViewModel<Inventory>(restaurant, repo) {

    private val items = MediatorLiveData<List<Inventory>>().apply {
        // The restaurant's goods received and transfers in, from the device's database.
        addSource(database.inventoryDao().getMovementsLiveData(restaurant.restaurantId)) { value = it }
    }
    /**
     * Outside code sees items only as LiveData, while the private MediatorLiveData stays the one source.
     */
    override fun getItemsLiveData(): LiveData<List<Inventory>> = items

    /**
     * Each item is shown with simple_line_image_item.
     */
    private val adapter = LayoutItemAdapter<Inventory>(R.layout.simple_line_image_item)
    override fun getItemSource(): app.ui.LifecycleItemAdapter<Inventory> = adapter
}
