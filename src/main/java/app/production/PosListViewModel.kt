/*
 * Backs the POS list. It turns the restaurant's POS rows from the database into PosItem objects
 * and exposes them through a layout-based adapter. It also filters them by a search query and
 * offers a name prompt for adding a POS.
 */
package app.production

import android.text.InputType
import androidx.lifecycle.LiveData
import app.database.SwitchableLiveData
import app.pos.RestaurantSyncController
import app.pos.MenuRepository
import app.pos.ui.PosActionLambda
import app.pos.ui.PosSelectionLambda
import app.ui.LifecycleItemAdapter
import app.restaurant.ui.GridMenuFragment
import app.restaurant.ui.ItemListViewModel
import app.ui.LayoutItemAdapter
import app.ui.dialog.TextInputDialog
import app.util2.AppUtils
import app.util2.LatinTransliterator
import mk.ebar.management.R
import mk.ebar.management.data.model.localizeList
import java.util.Locale

class PosListViewModel(restaurant: MenuRepository, repo: RestaurantSyncController) : ItemListViewModel<PosItem>(restaurant, repo) {
    /**
     * The renamed JVM getter keeps the property's generated getter from clashing with the
     * overriding getItemsLiveData method.
     */
    @get:JvmName("itemsLiveDataValue")
    val itemsLiveData: LiveData<List<PosItem>> = SwitchableLiveData<List<PosItem>>(3).apply {
        // Distinct, localized POS rows for the restaurant are mapped into PosItem objects before
        // being emitted.
        addSourceWithMapper(
            AppUtils.distinctLiveData(database.posDao().getByRestaurantIdLiveData(restaurant.id)).localizeList(database),
            { PosSelectionLambda(this@PosListViewModel, 2)(it) as List<PosItem> }
        )
    }

    val adapter: LifecycleItemAdapter<PosItem> = LayoutItemAdapter<PosItem>(R.layout.item_pos_device)

    override fun getItemsLiveData() = itemsLiveData

    override fun getItemSource() = adapter

    // Keeps the items whose transliterated name has a word starting with the query
    override fun filter(query: String, items: List<PosItem>): List<PosItem> {
        // Example: the query "Bar" becomes "bar", and the name "Main Bar" splits into "main" and
        // "bar". "bar" starts with the query, so the item stays. An empty query keeps every item.
        val latinQuery = LatinTransliterator.toLatin(query.lowercase(Locale.getDefault()))
        return items.filter {
            query.isEmpty() || Regex("\\W").split(LatinTransliterator.toLatin(it.pos.localizedName).lowercase(Locale.getDefault()))
                .any { word -> word.startsWith(latinQuery) }
        }
    }

    override fun onFilterSelected(itemListFragment: GridMenuFragment) {
        val context = itemListFragment.requireContext()
        // The entered name is passed to a PosActionLambda bound to this view model.
        TextInputDialog(context, R.string.menu_pos_add, R.string.menu_pos_configure_hint, "", InputType.TYPE_TEXT_VARIATION_PERSON_NAME) { PosActionLambda(this, 5)(it) }
    }
}
