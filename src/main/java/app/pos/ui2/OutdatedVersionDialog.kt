/*
 * Shows an alert saying the installed app version is incompatible, offering Update, handled by
 * AuthRepository with the activity and fragment, and Exit, handled by ExitClickListener.
 */
package app.pos.ui2

import androidx.appcompat.app.AlertDialog
import app.ui.UpdateActivity

class OutdatedVersionDialog(private val fragment: RestaurantFragment) {

    fun show() {
        // Without a current activity, nothing is shown.
        val activity = UpdateActivity.getCurrentActivity() ?: return

        // 2132082700 is the dialog theme resource
        AlertDialog.Builder(activity, 2132082700).apply {
            setMessage("Your device have old and incompatible version of the app, please update it in order to continue using it.")
            setPositiveButton("Update", AuthRepository(activity, fragment))
            setNegativeButton("Exit", ExitClickListener())
        }.show()
    }
}
