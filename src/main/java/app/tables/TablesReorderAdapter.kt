/*
 * Nested adapter for the tables inside one group, allowing drag in both directions and reporting
 * the resulting order to the OrderViewModel. TableItems use one layout and every other ListItem
 * another, each bound with the shared reorder flag.
 */
package app.tables

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.ui.DragSwipeAdapter
import app.ui.binding.AbstractOrderBinding
import app.ui.binding.ImageButtonBinding
import mk.ebar.management.BR
import mk.ebar.management.data.model.UniqueItem

internal class TablesReorderAdapter(
        private val listener: OrderViewModel?,
        private val reorder: MutableLiveData<Boolean>
): DragSwipeAdapter<UniqueItem>(listener, horizontal = true, vertical = true) {
    override fun getItemType(item: UniqueItem): Int {
        item as ListItem
        // Type 0 is a table; anything else, such as an add-table row, gets type 1.
        return if (item is TableItem) 0 else 1
    }

    override fun areContentsEqual(oldItem: UniqueItem, newItem: UniqueItem) = (oldItem as ListItem).areContentsTheSame(newItem as ListItem)

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return when(viewType) {
            0 -> ImageButtonBinding
                    .inflate(inflater, parent, false)
            else -> AbstractOrderBinding
                    .inflate(inflater, parent, false)
        }
    }

    override fun bindItemVariables(viewBinding: ViewDataBinding, item: UniqueItem, position: Int) {
        item as ListItem
        super.bindItemVariables(viewBinding, item, position)
        viewBinding.setVariable(BR.reorder, reorder)
    }

    /**
     * Only TableItems from the new list are reported, so non-table rows never reach
     * onItemsReorder; a null listener drops the update.
     */
    override fun onItemsUpdated(item: UniqueItem, items: List<UniqueItem>) {
        item as ListItem
        listener?.onItemsReorder(items.filterIsInstance<TableItem>())
    }
}
