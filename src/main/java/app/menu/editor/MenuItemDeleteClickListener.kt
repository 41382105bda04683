/*
 * Dialog confirm listener that deletes the given menu item in the background through
 * DeleteMenuItemCoroutine, using the owning click listener's repository.
 */
package app.menu.editor

import android.content.DialogInterface
import app.pos.DeleteMenuItemCoroutine
import app.util2.launchOnIoNamed
import mk.ebar.management.data.model.MenuItem

class MenuItemDeleteClickListener(private val owner: MenuItemClickListener, private val menuItem: MenuItem): DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        launchOnIoNamed("deleteMenuItem", DeleteMenuItemCoroutine(owner.viewModel.menuRepository, menuItem))
    }
}
