package mk.ebar.management.ui.service

import android.app.Activity
import android.view.View
import mk.ebar.management.services.BackgroundSyncService

/** Stops the background sync and closes the stop screen. */
class SyncClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        BackgroundSyncService.stop(activity)
        activity.finish()
    }
}
