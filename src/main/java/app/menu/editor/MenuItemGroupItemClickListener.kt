/*
 * Handles taps and quantity choices on a menu item's group items. A tap posts the item as the
 * selected group item in the view model. A quantity choice saves the new quantity against the
 * item's id in the background.
 */
package app.menu.editor

import android.view.View
import app.pos.SetItemQuantityAction
import app.ui.ItemEventListener
import app.ui.UpdateActivity
import app.util2.ItemSelectionListener
import app.util2.launchOnIoNamed
import mk.ebar.management.data.model.MenuItemGroupItem

class MenuItemGroupItemClickListener (val owner: UpdateActivity, val viewModel: MenuEditorViewModel):
    ItemEventListener<MenuItemGroupItem> {
    override fun release() {
    }
    override fun onItemClick(view: View, item: MenuItemGroupItem) {
        viewModel.selectedGroupItem.postValue(item)
    }
    /**
     * The offered quantities are the 100 whole numbers 0.0 through 99.0.
     */
    val quantities  = (0..99).map { it.toDouble() }
    val quantityListener = object: ItemSelectionListener<Any, Any> {
        override fun onItemSelectionChanged(view: View, item_: Any, quantity_: Any) {
            val item = item_ as MenuItemGroupItem
            // Any Number is accepted and widened to Double, so an Int 3 from the selector is saved
            // as 3.0.
            val quantity = (quantity_ as Number).toDouble()
            launchOnIoNamed("setMenuItemGroupItemQuantity",
                SetItemQuantityAction(viewModel.menuRepository,
                    item.id,
                    quantity
                ))
        }

    }
}
