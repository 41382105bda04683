/*
 * Shows a mixed list of receiving rows and field editor rows. Each item is cast to
 * ReceivingStockUniqueItem. getItemType gives view type 0 to ReceivingItem and 1 to any other
 * item, and createBinding inflates ListItem03Binding or FieldEditorItemBinding to match.
 * areContentsEqual compares field values, or a fixed set of receiving header fields.
 */
package app.inventory.receiving

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.FieldEditorItemBinding
import app.ui.binding.ListItem03Binding
import androidx.databinding.ViewDataBinding
import mk.ebar.management.data.model.UniqueItem

class ReceivingAdapter(
    itemEventsListener: ItemHandler,
) : LifecycleItemAdapter<UniqueItem>(itemEventsListener, emptyList()) {

    override fun areContentsEqual(item: UniqueItem, item1: UniqueItem): Boolean {
        // An item that is not a ReceivingStockUniqueItem throws ClassCastException here.
        val oldItem = item as ReceivingStockUniqueItem
        val newItem = item1 as ReceivingStockUniqueItem
        if (oldItem is FieldState && newItem is FieldState) {
            return oldItem.value == newItem.value
        }
        if (oldItem is ReceivingItem && newItem is ReceivingItem) {
            val oldItem = oldItem.receiving.receiving
            val newItem = newItem.receiving.receiving
            // Only these five header fields count, so a difference in any other field of the
            // receiving is not treated as a change of contents.
            return oldItem.sendingNumber == newItem.sendingNumber
                    && oldItem.senderId == newItem.senderId
                    && oldItem.companyId == newItem.companyId
                    && oldItem.employeeId == newItem.employeeId
                    && oldItem.created == newItem.created
        }
        // A FieldState paired with a ReceivingItem, or any other mix of types, is never equal.
        return false
    }


    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return when (viewType) {
            0 -> {
                val itemBinding = ListItem03Binding.inflate(inflater, parent, false)
                itemBinding
            }
            else -> {
                val itemBinding = FieldEditorItemBinding.inflate(inflater, parent, false)
                itemBinding
            }
        }
    }

    /**
     * Any item other than a ReceivingItem, FieldState included, gets type 1 and so the field
     * editor binding.
     */
    override fun getItemType(item: UniqueItem): Int {
        return when (item as ReceivingStockUniqueItem) {
            is ReceivingItem -> 0
            else -> 1
        }
    }
}
