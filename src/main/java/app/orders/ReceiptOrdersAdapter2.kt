/*
 * Adapter for receipts with their orders. Every item list is sorted newest first before the base
 * adapter gets it. Two items count as equal in content when they match on receipt id, table,
 * status and the orders' id-status keys.
 */
package app.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.orders.MappingFunction
import app.pos.OrderViewModel
import app.ui.LifecycleItemAdapter
import app.ui.binding.ReceiptOrdersBinding
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.ReceiptOrders

class ReceiptOrdersAdapter2(posRepository: OrderViewModel, itemClickListener: OrderActions) : LifecycleItemAdapter<ReceiptOrders>(itemClickListener, listOf<ReceiptOrders>()) {

    override fun replaceItems(newItems: List<ReceiptOrders>): Int {
        // Sorting here means the base adapter only ever sees the newest-first order.
        return super.replaceItems(newItems.sortedWith(ReceiptOrdersComparator()))
    }

    @Suppress("UNCHECKED_CAST")
    override fun areContentsEqual(oldItem: ReceiptOrders, newItem: ReceiptOrders): Boolean {
        // Orders are compared as joined "id-status" keys, for example "15-OPEN, 16-DONE". Changes
        // to any other order field do not count as a change.
        return oldItem.receipt.id ==
                newItem.receipt.id &&

                oldItem.receipt.tableId ==
                newItem.receipt.tableId &&

                oldItem.orders.joinToString(transform = MappingFunction(0) as (Order) -> CharSequence) ==
                newItem.orders.joinToString(transform = PosOrdersViewModel_refreshRestaurantData(0) as (Order) -> CharSequence) &&

                oldItem.receipt.status ==
                newItem.receipt.status

    }

    override fun createBinding(viewType: Int, layoutInflater: LayoutInflater, parent: ViewGroup) = ReceiptOrdersBinding.inflate(layoutInflater, parent, false)

    // newest receipts first
    class ReceiptOrdersComparator : Comparator<ReceiptOrders> {
        // Swapping o2 and o1 reverses the natural order, so later created times come first.
        override fun compare(o1: ReceiptOrders, o2: ReceiptOrders): Int {
            return compareValues(
                o2.receipt.created,
                o1.receipt.created
            )
        }
    }
}
