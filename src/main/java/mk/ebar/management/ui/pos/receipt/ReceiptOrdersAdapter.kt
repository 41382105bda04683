/*
 * Renders a receipt's detail list: reservation or guest info, group headers and footers,
 * completion and order-again rows, individual orders and notes. getViewType gives each item one of
 * ten numbers, and createBinding inflates the matching binding. Both throw on anything they don't
 * recognise, so every item put in the list must be one of the handled types.
 */
package mk.ebar.management.ui.pos.receipt

import app.ui.BaseLifecycleAdapter
import app.ui.ItemEventListener
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AbstractReceiptOrderBinding
import app.ui.binding.ActionBarBindingBase
import app.ui.binding.EmptyStateBindingBase
import app.ui.binding.GuestItemBindingBase
import app.ui.binding.OrderAgainBindingBase
import app.ui.binding.PreOrderViewBinding
import app.ui.binding.ReceiptActionBindingBase
import app.ui.binding.ReceiptOrderBinding2
import app.ui.binding.TimeElapsedBinding
import app.ui.binding.TimeElapsedBinding2
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.ReceiptOrder
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.UniqueItem
import app.receipt.CompletedOrdersFooterItem
import app.receipt.OrderGroupFooterItem
import app.receipt.OrderGroupHeaderItem
import app.receipt.OrderGroupItemCompleteItem
import app.receipt.OrderGroupItemsFooterItem
import app.receipt.OrderGroupReservationItem
import app.receipt.ReceiptDetailFragment
import app.receipt.ReceiptNote2 as ReceiptNote

class ReceiptOrdersAdapter(listener: ItemEventListener<UniqueItem>?, fragment: ReceiptDetailFragment, items: List<UniqueItem> = listOf()) :
    BaseLifecycleAdapter<UniqueItem>(listener, fragment, items) {

    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = when (viewType) {
        // View types 0 through 9 must stay in step with getViewType below; a new item kind needs a
        // number in both places.
        0 -> TimeElapsedBinding2.inflate(inflater, parent, false)
        1 -> GuestItemBindingBase.inflate(inflater, parent, false)
        2 -> TimeElapsedBinding.inflate(inflater, parent, false)
        3 -> ActionBarBindingBase.inflate(inflater, parent, false)
        4 -> EmptyStateBindingBase.inflate(inflater, parent, false)
        5 -> OrderAgainBindingBase.inflate(inflater, parent, false)
        6 -> ReceiptActionBindingBase.inflate(inflater, parent, false)
        7 -> AbstractReceiptOrderBinding.inflate(inflater, parent, false)
        8 -> ReceiptOrderBinding2.inflate(inflater, parent, false)
        9 -> PreOrderViewBinding.inflate(inflater, parent, false)
        else -> throw Exception("Invalid viewType ${viewType}")
    }

    /**
     * A reservation item takes its layout from the receipt status: RESERVATION gives 0
     * (TimeElapsedBinding2), and any other status gives 1 (the guest item layout).
     */
    override fun getViewType(item: UniqueItem) = when (item) {
        is OrderGroupReservationItem -> if (item.receipt.status == ReceiptStatus.RESERVATION) 0 else 1
        is OrderGroupHeaderItem -> 2
        is OrderGroupFooterItem -> 3
        is OrderGroupItemsFooterItem -> 4
        is CompletedOrdersFooterItem -> 5
        is OrderGroupItemCompleteItem -> 6
        is ReceiptOrder -> when (item.order.status) {
            // An order in ORDERING status uses layout 7. Once it moves to any other status it
            // switches to 8, so a status change also changes the row's view type.
            OrderStatus.ORDERING -> 7
            else -> 8
        }
        is ReceiptNote -> 9
        else -> throw Exception("Invalid item type ${item::class.java.simpleName} $item")
    }

}
