/*
 * Adapter for items that carry a kind. createBinding maps view types 0 to 3 to four layouts, so
 * the branches depend on the declaration order of the kind constants. If those constants are
 * reordered or added to, these branches must be changed to match, and an unmapped value throws
 * when its view is created.
 */
package app.production

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.ItemEventListener
import app.ui.LifecycleItemAdapter
import app.ui.binding.CardGridBindingBase
import app.ui.binding.ContentKitchenBinding
import app.ui.binding.ContentModifierBinding
import app.ui.binding.LayoutBaseBinding
import mk.ebar.management.R

class ViewTypeAdapter(itemEventsListener: ItemEventListener<KindedItem>?) :
    LifecycleItemAdapter<KindedItem>(itemEventsListener) {

    // view types are the ordinals of the item's kind
    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewDataBinding = when (viewType) {
        0 -> DataBindingUtil.inflate<ContentKitchenBinding>(
            inflater,
            R.layout.content_kitchen,
            parent,
            false
        )
        1 -> DataBindingUtil.inflate<ContentModifierBinding>(
            inflater,
            R.layout.content_modifier,
            parent,
            false
        )
        2 -> DataBindingUtil.inflate<LayoutBaseBinding>(
            inflater,
            R.layout.layout_base,
            parent,
            false
        )
        3 -> DataBindingUtil.inflate<CardGridBindingBase>(
            inflater,
            R.layout.layout_grid,
            parent,
            false
        )
        else -> throw Exception("Unknown viewType $viewType")
    }

    /**
     * For example, an item whose kind is the third declared constant gets 2 and so the layout_base
     * binding.
     */
    override fun getItemType(item: KindedItem) = item.kind.ordinal
}
