/*
 * Supplies row views for a menu browsing list that mixes category headers with menu entries, and
 * picks one of two layouts for each item.
 */
package mk.ebar.management.ui.pos.dialog

import app.ui.BaseLifecycleAdapter
import app.ui.ItemEventListener
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.MenuCategoryItemBinding
import app.ui.binding.MenuItemInfoBinding
import pos.ui.AbstractUniqueItem
import pos.ui.MenuCategoryItem
import app.receipt.ReceiptDetailFragment

class BrowseMenuAdapter(listener: ItemEventListener<AbstractUniqueItem>?, fragment: ReceiptDetailFragment? = null, items: List<AbstractUniqueItem> = listOf()) :
    BaseLifecycleAdapter<AbstractUniqueItem>(listener, fragment, items) {
    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = when (viewType) {
        // Type 0 is assigned only to MenuCategoryItem in getViewType, so every other item, and any
        // other number, falls through to the menu item layout.
        0 -> MenuCategoryItemBinding.inflate(inflater, parent, false)
        else -> MenuItemInfoBinding.inflate(inflater, parent, false)
    }

    override fun getViewType(item: AbstractUniqueItem): Int = when (item) {
        is MenuCategoryItem -> 0
        else -> 1
    }

    override fun areContentsSame(
        oldItem: AbstractUniqueItem, newItem: AbstractUniqueItem
    ): Boolean {
        // Whether a row needs redrawing is decided entirely by the old item's matches check.
        return oldItem.matches(newItem)
    }
}
