/*
 * Lists a group's items as GroupItemOrderItem rows in a single inflated layout and tells the list
 * which rows must be redrawn.
 */
package app.order.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import app.ui.binding.ListScreenBindingBase
import mk.ebar.management.data.model.UniqueItem

    internal class GroupItemAdapter(eventsListener: GroupItemEventsListener) : LifecycleItemAdapter<UniqueItem>(eventsListener) {

        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
            return ListScreenBindingBase.inflate(inflater, parent, false)
        }

        /**
         * Both items are cast to GroupItemOrderItem, so any other UniqueItem here throws. Only
         * fields the row shows are compared; filledQuantity counts only through isBelowLimit and
         * isComplete.
         */
        override fun areContentsEqual(oldItem: UniqueItem, newItem: UniqueItem): Boolean {
            oldItem as GroupItemOrderItem
            newItem as GroupItemOrderItem

            return oldItem.orderItem?.quantity == newItem.orderItem?.quantity &&
                    oldItem.isBelowLimit == newItem.isBelowLimit &&
                    oldItem.isComplete == newItem.isComplete &&
                    oldItem.hasChangedStock == newItem.hasChangedStock &&
                    oldItem.requiredQuantity == newItem.requiredQuantity &&
                    oldItem.maxQuantity == newItem.maxQuantity &&
                    oldItem.groupItem == newItem.groupItem
        }
    }
