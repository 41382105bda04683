/*
 * Feeds a list of recommended menu items that all share one row layout, so no view type is chosen
 * per item.
 */
package mk.ebar.management.ui.pos.ordering.receipts

import app.ui.BaseLifecycleAdapter
import app.ui.ItemEventListener
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RecommendedMenuItemBindingBase
import pos.ui.AbstractUniqueItem
import pos.ui.MenuItemRow
import app.receipt.ReceiptDetailFragment

class RecommendedMenuAdapter(listener: ItemEventListener<AbstractUniqueItem>?, fragment: ReceiptDetailFragment, items: List<AbstractUniqueItem> = listOf()) :
    BaseLifecycleAdapter<AbstractUniqueItem>(listener, fragment, items) {
    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = RecommendedMenuItemBindingBase.inflate(inflater, parent, false)

    override fun areContentsSame(
        oldItem: AbstractUniqueItem, newItem: AbstractUniqueItem
    ): Boolean {
        // Two MenuItemRow entries count as unchanged only when id, name, image and displayPrice
        // all match. Other fields of menuItem are ignored, so a change there leaves the row as
        // drawn. Items of any other type fall back to the base comparison.
        return if (oldItem is MenuItemRow && newItem is MenuItemRow)
            oldItem.menuItem.id == newItem.menuItem.id &&
                    oldItem.menuItem.name == newItem.menuItem.name &&
                    oldItem.menuItem.image == newItem.menuItem.image &&
                    oldItem.menuItem.displayPrice == newItem.menuItem.displayPrice
        else super.areContentsSame(oldItem, newItem)
    }
}
