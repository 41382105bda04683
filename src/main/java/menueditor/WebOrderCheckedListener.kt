package menueditor

import android.widget.CompoundButton
import app.pos.MenuRepository
import app.pos.SetWebOrderEnabledLambda
import app.util2.launchOnIoNamed
import mk.ebar.management.data.model.MenuItem

/** The menu editor row's "web order" box: a change is written to the item's row. */
class WebOrderCheckedListener(private val menuItem: MenuItem, private val repository: MenuRepository) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (menuItem.webOrder == isChecked) return
        launchOnIoNamed("setMenuItemWebOrder") { SetWebOrderEnabledLambda(repository, menuItem, isChecked)() }
    }
}
