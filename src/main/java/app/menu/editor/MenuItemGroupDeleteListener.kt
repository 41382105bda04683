/*
 * Dialog click listener that deletes one menu item group by id in a background job, using the
 * owning handler's restaurant, for whichever button it is attached to.
 */
package app.menu.editor

import android.content.DialogInterface
import app.pos.DeleteRowAction
import app.util2.AppUtils
import mk.ebar.management.data.model.MenuItemGroup

class MenuItemGroupDeleteListener(
    val owner: MenuItemGroupClickHandler,
    val group: MenuItemGroup)  : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppUtils.launchOnIoNamed("deleteMenuItemGroup") { with(DeleteRowAction(owner.viewModel.restaurant, group.id)) { invoke() } }
   }
}
