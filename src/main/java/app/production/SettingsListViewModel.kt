/*
 * Supplies the settings screen with a fixed list of four sections (general info, billing, tax
 * types and device settings), built once when the view model is created. The list is exposed as
 * LiveData and rendered through a ViewTypeAdapter that receives this view model as its click
 * listener.
 */
package app.production

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import app.restaurant.tasks.BillingSettingsViewModel
import app.restaurant.tasks.DeviceSettingsViewModel
import app.restaurant.tasks.GeneralInfoViewModel
import app.restaurant.tasks.TaxTypesItem
import app.restaurant.ui.ItemListViewModel
import app.ui.ItemEventListener
import app.ui.LifecycleItemAdapter
import mk.ebar.management.data.model.UniqueItem

class SettingsListViewModel(restaurant: MenuRepository, repo: RestaurantSyncController) : ItemListViewModel<KindedItem>(restaurant, repo), ItemEventListener<UniqueItem> {

    private val items = MutableLiveData(
        listOf<KindedItem>(
            GeneralInfoViewModel(restaurant),
            BillingSettingsViewModel(restaurant),
            TaxTypesItem(ParseErrors.TAX_TYPES),
            DeviceSettingsViewModel(restaurant),
        )
    )
    private val itemListener = ViewTypeAdapter(this)

    override fun getItemSource(): LifecycleItemAdapter<KindedItem> {
        return itemListener
    }

    override fun getItemsLiveData(): LiveData<List<KindedItem>> {
        return items
    }

    override fun release() {

    }

    /**
     * Every clicked object must be a KindedItem; anything else makes the cast throw
     * ClassCastException.
     */
    override fun onItemClick(view: View, obj: UniqueItem) {
        val item = obj as KindedItem
    }
}
