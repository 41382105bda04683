package menueditor

import android.widget.CompoundButton
import app.pos.MenuRepository
import app.pos.SetMenuItemActiveCoroutine
import app.util2.launchOnIoNamed
import mk.ebar.management.data.model.MenuItem

/** The menu editor row's "active" box: a change is written to the item's row. */
class ActiveCheckedListener(private val menuItem: MenuItem, private val repository: MenuRepository) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (menuItem.active == isChecked) return
        launchOnIoNamed("setMenuItemActive") { SetMenuItemActiveCoroutine(repository, menuItem, isChecked).execute() }
    }
}
