/*
 * Shows a mixed list by giving each item kind its own data-binding layout. getItemType turns an
 * item into a view type, and createBinding inflates the binding for that type.
 */
package app.pos.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.CheckBoxItemBindingBase
import app.ui.binding.DetailTextBinding
import app.ui.binding.ProductTextBinding

class UniqueItemAdapter(itemEventsListener: ItemEventsListener) : LifecycleItemAdapter<BaseUniqueItem>(itemEventsListener, listOf()) {

    /**
     * The checks run in order, so an item that is both a header and a titled item gets type 0.
     * Unmatched items also get 0.
     */
    override fun getItemType(item: BaseUniqueItem): Int {
        return when (item) {
            is ListItemHeader -> 0
            is TitledItem -> 1
            is DiffableItem -> 2
            else -> 0
        }
    }

    /**
     * Type 2, and any number other than 0 or 1, gets the product binding. Passing false leaves
     * attaching the view to the list.
     */
    override fun createBinding(itemType: Int, layoutInflater: LayoutInflater, parent: ViewGroup): androidx.databinding.ViewDataBinding {
        return when (itemType) {
            0 -> androidx.databinding.DataBindingUtil.inflate<DetailTextBinding>(layoutInflater,
                    2131624273, parent, false, null)
            1 -> androidx.databinding.DataBindingUtil.inflate<CheckBoxItemBindingBase>(layoutInflater,
                    2131624271, parent, false, null)
            else -> androidx.databinding.DataBindingUtil.inflate<ProductTextBinding>(layoutInflater,
                    2131624272, parent, false, null)
        }
    }
}
