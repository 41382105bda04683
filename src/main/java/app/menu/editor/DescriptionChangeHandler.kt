/*
 * Text-edit callback that saves a menu item's new description in the background through the
 * repository.
 */
package app.menu.editor

import android.view.View
import app.pos.MenuRepository
import app.pos.SetMenuItemDescriptionCoroutine
import app.util2.launchOnIoNamed
import mk.ebar.management.data.model.MenuItem

class DescriptionChangeHandler(
    private val oldDescription: String,
    private val repository: MenuRepository,
    private val menuItem: MenuItem
) : Function2<View, String, Unit> {
    override fun invoke(textView: View, newDescription: String) {
        // Unchanged text is skipped, so closing the editor without edits starts no write. The
        // comparison is exact, so a whitespace-only change still saves.
        if (oldDescription != newDescription) launchOnIoNamed("setMenuItemDescription",
                SetMenuItemDescriptionCoroutine(
                    repository,
                    newDescription,
                    item = menuItem
                )
            )
    }
}
