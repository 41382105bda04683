/*
 * Dialog click listener that sets one menu group item's image to an empty string in a background
 * job, using the owning listener's restaurant.
 */
package app.menu.editor

import android.content.DialogInterface
import app.pos.SetItemImageAction
import app.util2.AppUtils
import mk.ebar.management.data.model.MenuItemGroupItem

class MenuItemGroupItemImageListener(
    val owner: MenuItemGroupItemClickListener,
    val groupItem: MenuItemGroupItem)  : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppUtils.launchOnIoNamed("setMenuItemGroupItemImage") { SetItemImageAction(owner.viewModel.restaurant, groupItem, "").invoke() }
   }
}
