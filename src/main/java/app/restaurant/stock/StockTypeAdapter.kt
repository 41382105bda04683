/*
 * Adapter for stock type rows that starts empty and inflates item_stock_type for every view type.
 */
package app.restaurant.stock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.StockType
import mk.ebar.management.data.model.UniqueItem
import app.ui.LifecycleItemAdapter

class StockTypeAdapter(itemEventsListener: ExitClickListener) : LifecycleItemAdapter<UniqueItem>(itemEventsListener, emptyList()) {

    /**
     * Both items are cast to StockType, so any other item type throws ClassCastException; a change
     * in any of these seven fields counts as new content.
     */
    override fun areContentsEqual(oldItem: UniqueItem, newItem: UniqueItem): Boolean {
        oldItem as StockType
        newItem as StockType
        return oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.allergen == newItem.allergen
                && oldItem.ingredient == newItem.ingredient && oldItem.uom == newItem.uom
                && oldItem.taxTypeId == newItem.taxTypeId && oldItem.restaurantId == newItem.restaurantId
    }

    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewDataBinding {
        // Inflated without attaching to the parent; attaching is left to the RecyclerView.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_stock_type, parent, false, null)
    }

}
