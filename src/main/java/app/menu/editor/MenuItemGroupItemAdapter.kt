/*
 * Drag-and-swipe adapter for the items inside a menu item group. It inflates each row from
 * menu_item_group, gives every row the editor's loading flag, compares the fields a row shows, and
 * saves the new order in a background job after a drag.
 */
package app.menu.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.pos.SetItemsOrderAction
import app.ui.DragSwipeAdapter
import app.ui.ItemEventListener
import app.util2.AppUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.MenuItemGroupBinding
import mk.ebar.management.BR
import mk.ebar.management.R
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.UniqueItem

class MenuItemGroupItemAdapter(val viewModel: MenuEditorViewModel, itemEventsListener: MenuItemGroupItemClickListener)
    : DragSwipeAdapter<UniqueItem>(itemEventsListener as ItemEventListener<UniqueItem>) {
    /**
     * Only id, product, display index, main-product flag, quantity and image are compared, so two
     * items that differ only in other fields count as equal here.
     */
    override fun areContentsEqual(oldItem: UniqueItem, newItem: UniqueItem): Boolean {
        oldItem as MenuItemGroupItem
        newItem as MenuItemGroupItem
        return oldItem.id == newItem.id
                && oldItem.productId == newItem.productId
                && oldItem.displayIndex == newItem.displayIndex
                && oldItem.mainProduct == newItem.mainProduct
                && oldItem.quantity == newItem.quantity
                && oldItem.image == newItem.image
    }

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate<MenuItemGroupBinding>(inflater, R.layout.menu_item_group, parent, false, null)
    }

    override fun bindItemVariables(viewBinding: ViewDataBinding, item: UniqueItem, position: Int) {
        item as MenuItemGroupItem
        super.bindItemVariables(viewBinding, item, position)
        // Every row gets the same loading LiveData, so one change to the flag reaches all rows.
        viewBinding.setVariable(BR.loading, viewModel.loading)
    }

    /**
     * Sends the whole new order, not just the moved item; the moved item is only type-checked.
     */
    override fun onItemsUpdated(item: UniqueItem, items: List<UniqueItem>) {
        item as MenuItemGroupItem
        // The order is sent as a new ArrayList built from the current items, and each element must
        // be a MenuItemGroupItem or the cast throws.
        AppUtils.launchOnIoNamed("setMenuItemGroupItemsOrder") { SetItemsOrderAction(viewModel.restaurant, ArrayList(items.map { it as MenuItemGroupItem })).invoke() }
    }
}
