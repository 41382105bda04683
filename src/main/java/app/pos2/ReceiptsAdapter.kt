/*
 * Lists the receipt groups for PosReceiptsFragment. TablesReceiptsGroups items, and any
 * unrecognised item, are view type 0 and inflate EmployeeGroupBaseBinding. PosReceiptsGroup items
 * are type 1 and inflate ProductListBinding.
 */
package app.pos2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import app.ui.binding.EmployeeGroupBaseBinding
import app.ui.binding.ProductListBinding
import mk.ebar.management.data.model.UniqueItem

internal class ReceiptsAdapter(itemEventsListener: Restaurant2)
    : LifecycleItemAdapter<UniqueItem>(itemEventsListener, emptyList()) {
    /**
     * Contents match whenever the keys match, so an item with an unchanged key is not redrawn even
     * if its other data changed. Both items must be KeyedItem or the cast throws.
     */
    override fun areContentsEqual(oldItem: UniqueItem, newItem: UniqueItem): Boolean {
        return (oldItem as KeyedItem).getKey() == (newItem as KeyedItem).getKey()
    }
    override fun getItemType(item: UniqueItem) =
        when (item) {
            is TablesReceiptsGroups -> 0
            is PosReceiptsGroup -> 1
            else -> 0
        }

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
        when (viewType) {
            0 -> EmployeeGroupBaseBinding.inflate(inflater, parent, false)
            1 -> ProductListBinding.inflate(inflater, parent, false)
            else -> throw Exception("Unknown viewType $viewType")
        }
}
