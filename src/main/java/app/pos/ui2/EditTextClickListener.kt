package app.pos.ui2

import android.content.Context
import android.content.DialogInterface
import app.util2.restartApp

/** The dashboard's "sign in account": the app restarts into the login screen. */
class EditTextClickListener(val context: Context, val fragment: RestaurantFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = fragment.activity ?: return
        restartApp(activity, "user requested login", true)
    }
}
