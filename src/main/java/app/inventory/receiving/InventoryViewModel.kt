package app.inventory.receiving

import androidx.lifecycle.A_2
import androidx.lifecycle.z_2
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

    private val items = A_2<List<Inventory>>()
    /**
     * Outside code sees items only as z_2, while the private A_2 stays the one source.
     */
    override fun getItemsLiveData(): z_2<List<Inventory>> = items

    /**
     * Each item is shown with simple_line_image_item.
     */
    private val adapter = LayoutItemAdapter<Inventory>(R.layout.simple_line_image_item)
    override fun getItemSource() = adapter
}
