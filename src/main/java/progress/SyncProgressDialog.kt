package progress

import android.app.Activity
import android.app.ProgressDialog

/** The one "syncing" progress dialog a screen shows while its data is being refreshed from the sync. */
object SyncProgressDialog {
    private var dialog: ProgressDialog? = null

    fun show(activity: Activity, message: String?) {
        if (dialog?.isShowing == true) return
        dialog = ProgressDialog.show(activity, null, message ?: activity.getString(mk.ebar.management.R.string.sync_in_progress), true)
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }
}
