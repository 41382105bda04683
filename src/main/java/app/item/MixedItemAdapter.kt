/*
 * Adapts a mixed list of category and product entries for a lifecycle-aware list. Each entry is
 * cast to a managed item, and its selectability picks the view type. That type then decides which
 * data-binding layout is inflated for the row, and content changes are judged by the entries' own
 * content comparison.
 */
package app.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.ProductItemBinding
import app.ui.binding.ViewModelBindingBase
import app.util2.AppUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.UniqueItem

class MixedItemAdapter(itemEventsListener: DuplicableItemManagementView) :
    LifecycleItemAdapter<UniqueItem>(itemEventsListener, emptyList()) {

    // Selectable items use view type 1, the others view type 0
    override fun getItemType(item: UniqueItem): Int = (item as ManagedItem).run {
        (AppUtils.valueIfTrue(Pair(isSelectable(), 1), 0) as Number).toInt()
    }

    /**
     * Both entries must be managed items or the cast throws; a category and a product compare
     * unequal because both category and product items check the other's type first.
     */
    override fun areContentsEqual(oldItem: UniqueItem, newItem: UniqueItem): Boolean =
        (oldItem as ManagedItem).isSameContent(newItem as ManagedItem)

    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewDataBinding = when (viewType) {
        // Type 0, the non-selectable rows, gets the category layout; any other type inflates the
        // layout under the numeric resource id as a product binding, not attached to the
        // container.
        0 -> DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.list_item_menu_category, container, false, null) as ViewModelBindingBase
        else -> DataBindingUtil.inflate<ViewDataBinding>(inflater, 2131624076, container, false, null) as ProductItemBinding
    }
}
