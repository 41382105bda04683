/*
 * Builds the pre-order list of orders and notes, choosing a layout for each item and deciding when
 * a row needs redrawing. getViewType maps each item kind to a number, and createBinding turns that
 * number into a binding. areContentsSame compares orders field by field and hands every other kind
 * to the base comparison.
 */
package mk.ebar.management.ui.pos.dialog

import app.ui.BaseLifecycleAdapter
import app.ui.ItemEventListener
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.PreOrderViewBinding
import app.ui.binding.ReceiptOrderBinding
import app.ui.binding.SimpleBindingBase
import pos.ui.NullUniqueItem
import mk.ebar.management.data.model.ReceiptOrder
import mk.ebar.management.data.model.UniqueItem
import app.receipt.ReceiptDetailFragment
import app.receipt.ReceiptNote2 as ReceiptNote

class PreOrdersAdapter(listener: ItemEventListener<UniqueItem>?, fragment: ReceiptDetailFragment? = null, items: List<UniqueItem> = listOf()) :
    BaseLifecycleAdapter<UniqueItem>(listener, fragment, items) {
    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = when (viewType) {
        0 -> ReceiptOrderBinding.inflate(inflater, parent, false)
        1 -> PreOrderViewBinding.inflate(inflater, parent, false)
        // Type 2 covers NullUniqueItem and any unrecognised item, so unknown kinds get the simple
        // layout instead of an error.
        2 -> SimpleBindingBase.inflate(inflater, parent, false)
        else -> ReceiptOrderBinding.inflate(inflater, parent, false)
    }

    override fun getViewType(item: UniqueItem) = when {
        item is ReceiptOrder -> 0
        item is ReceiptNote -> 1
        item is NullUniqueItem -> 2
        else -> 2
    }

    override fun areContentsSame(
        oldItem: UniqueItem, newItem: UniqueItem
    ): Boolean {
        // The field-by-field comparison runs only when both items are ReceiptOrder; a mixed pair
        // goes to the base check.
        return if (newItem is ReceiptOrder && oldItem is ReceiptOrder)
            oldItem.order.status == newItem.order.status &&
                    oldItem.order.quantity == newItem.order.quantity &&
                    oldItem.order.displayText == newItem.order.displayText &&
                    oldItem.order.comment == newItem.order.comment &&
                    Unit.run {
                        val oldPricePer = oldItem.calcPricePerItem()
                        val newPricePer = newItem.order.calcPricePerItem()
                        // A null per-item price on the new item makes the rows count as different,
                        // even when the old price is also null.
                        newPricePer != null && oldPricePer == newPricePer
                    }
        else
            super.areContentsSame(oldItem, newItem)
    }
}
