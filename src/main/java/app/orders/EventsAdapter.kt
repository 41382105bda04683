/*
 * Lists receipt detail rows in a lifecycle-aware adapter that starts with an empty list and
 * reports to the order events listener. Each row inflates a receipt-detail binding without
 * attaching it to the parent.
 */
package app.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.ReceiptDetailBinding
import mk.ebar.management.data.model.UniqueItem

class EventsAdapter(eventsListener: OrderEventsListener) : LifecycleItemAdapter<UniqueItem>(eventsListener, listOf()) {
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ReceiptDetailBinding = ReceiptDetailBinding.inflate(inflater, parent, false)

    /**
     * Casts both items to DepartmentOrdersGroup, so any other UniqueItem subtype throws
     * ClassCastException. Two rows count as unchanged only when order number, employee, POS name
     * and receipt id all match.
     */
    override fun areContentsEqual(oldItem: UniqueItem, newItem: UniqueItem) =
        (oldItem as DepartmentOrdersGroup).let { oldOrdersGroup->
            val newOrdersGroup = newItem as DepartmentOrdersGroup
            oldOrdersGroup.orderNum == newOrdersGroup.orderNum &&
                    oldOrdersGroup.employee == newOrdersGroup.employee &&
                    oldOrdersGroup.posName == newOrdersGroup.posName &&
                    oldOrdersGroup.receiptId == newOrdersGroup.receiptId
        }
}
