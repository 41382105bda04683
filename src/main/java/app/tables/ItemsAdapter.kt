/*
 * Outer adapter for the tables screen that maps each BaseItem subclass to a view type and a
 * data-binding layout, then binds every row with the shared reorder flag. getItemType and
 * createBinding must agree on the numbers 0 to 3, and the base LifecycleItemAdapter drives them
 * together with areContentsEqual and bindItemVariables.
 */
package app.tables

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.ui.LifecycleItemAdapter
import app.ui.binding.ActionRowBinding
import app.ui.binding.AddFloorBinding
import app.ui.binding.ListHeaderBinding
import app.ui.binding.TablesGroupBindingBase
import mk.ebar.management.BR
import mk.ebar.management.data.model.UniqueItem

class ItemsAdapter(
        listener: ItemClickListener,
        private val reorder: MutableLiveData<Boolean>
): LifecycleItemAdapter<UniqueItem>(listener, emptyList()) {
    override fun getItemType(item: UniqueItem): Int {
        item as BaseItem
        // TableGroupItem is tested before ReorderableItem because it extends it; swapping the two
        // checks would give groups type 0.
        return when {
            item is TableGroupItem -> 1
            item is ReorderableItem -> 0
            item is IdItem -> 2
            item is FooterItem -> 3
            else -> 0
        }
    }

    override fun areContentsEqual(oldItem: UniqueItem, newItem: UniqueItem) =
            (oldItem as BaseItem).areItemsTheSame(newItem as BaseItem)

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        // Any type number outside 0 to 3 throws, so a new item type needs a case here as well as
        // in getItemType.
        return when(viewType) {
            0 -> ActionRowBinding.inflate(inflater, parent, false)
            1 -> ListHeaderBinding.inflate(inflater, parent, false)
            2 -> TablesGroupBindingBase.inflate(inflater, parent, false)
            3 -> AddFloorBinding.inflate(inflater, parent, false)
            else -> throw Exception("view-type $viewType not implemented")
        }
    }

    override fun bindItemVariables(viewBinding: ViewDataBinding, item: UniqueItem, position: Int) {
        item as BaseItem
        super.bindItemVariables(viewBinding, item, position)
        viewBinding.setVariable(BR.reorder, reorder)
    }
}
