package app.pos.ui2

import android.app.Activity
import android.content.DialogInterface
import app.ui.UpdateActivity

/** "Update" of the outdated-version prompt: the in-app update check, shown even when up to date. */
class AuthRepository(private val activity: Activity, private val fragment: RestaurantFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (activity as? UpdateActivity ?: fragment.activity as? UpdateActivity)?.requestUpdate(true)
    }
}

/** "Exit" of the outdated-version prompt: closes the app's screens. */
class ExitClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        UpdateActivity.getCurrentActivity()?.finishAffinity()
    }
}
