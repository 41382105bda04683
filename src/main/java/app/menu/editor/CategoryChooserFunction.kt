/*
 * Receives a list of menu categories and lets the user put a menu item into one of them. An empty
 * list shows a toast. Otherwise a dialog lists the categories' localized names and passes the
 * choice to CategorySelectionListener. Only kind 0 has a branch; any other kind does nothing.
 */
package app.menu.editor

import android.app.AlertDialog
import android.widget.Toast
import mk.ebar.management.R
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.data.model.MenuItem

class CategoryChooserFunction(private val kind: Int,
    private val owner: Any,
    private val menuItem: Any) : Function1<Any?, Unit> {
    /**
     * kind 0 expects a nullable category list (SwitchableLiveData maps its own sources).
     */
    override fun invoke(v: Any?) { when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val categories = v as List<MenuCategory>? ?: return
            // The Any-typed constructor values are cast here, so other types throw
            // ClassCastException.
            val owner = owner as MenuItemClickListener
            val menuItem = menuItem as MenuItem
            if (categories.isEmpty()) Toast.makeText(owner.owner, R.string.no_menu_categories_created, Toast.LENGTH_LONG).show()
            else AlertDialog.Builder(owner.owner).setTitle(R.string.select_category)
                .setItems(categories.map { it.localizedName }.toTypedArray(), CategorySelectionListener(categories, owner, menuItem))
                .create().show()
        }
    }}
}
