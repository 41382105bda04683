/*
 * Packs three no-argument actions into one Function0, with the constructor's kind picking the
 * branch. Kind 0 builds a full wake lock for the orders activity, and kind 2 builds the groups
 * adapter for the menu editor. Kind 1 always throws, and any other kind fetches the repository for
 * a view model's application.
 */
package app.orders

import android.os.PowerManager
import app.menu.editor.MenuItemGroupClickHandler
import app.pos.RepositoryProvider
import androidx.lifecycle.AndroidViewModel
import mk.ebar.management.ui.pos.PoSOrdersActivity
import mk.ebar.management.ui.settings.menu.MenuEditorActivity

/**
 * Several no-argument functions sharing one class; [kind] selects which one runs on [target].
 */
class CaseFunction0(
    private val target: Any?,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // "power" is the system service name for PowerManager. The lock is only created
                // here, not acquired, so whoever receives it decides when to hold it.
                val powerManager = (target as PoSOrdersActivity).getSystemService("power") as PowerManager
                powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "posapp::pos-terminal-wakelock")
            }

            1 -> throw IllegalArgumentException("kind")

            2 -> {
                val activity = target as MenuEditorActivity
                val clickHandler = MenuItemGroupClickHandler(activity, activity.viewModel)
                // GroupsAdapter is an inner class of the activity, so it is created through that
                // instance, with the click handler given the activity and its view model.
                activity.GroupsAdapter(clickHandler)
            }

            else -> RepositoryProvider.getRepository((target as AndroidViewModel).getApplication())
        }
    }
}
