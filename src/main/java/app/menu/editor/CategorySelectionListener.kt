/*
 * Dialog list listener that moves a menu item into the clicked category by running SetCategoryTask
 * in the background.
 */
package app.menu.editor

import android.content.DialogInterface
import app.pos.SetCategoryTask
import app.util2.launchOnIoNamed
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.data.model.MenuItem

class CategorySelectionListener(private val categories: List<MenuCategory>, private val owner: MenuItemClickListener, private val menuItem: MenuItem) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // The index maps straight into categories because CategoryChooserFunction builds the
        // dialog's names from this same list, in the same order.
        val category = categories[i]
        launchOnIoNamed("changeMenuItemCategory",
            SetCategoryTask(owner.viewModel.menuRepository, menuItem,
                category.id
            ))
    }
}
