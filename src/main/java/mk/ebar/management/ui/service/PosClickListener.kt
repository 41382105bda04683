package mk.ebar.management.ui.service

import android.app.Activity
import android.view.View
import mk.ebar.management.services.PosService

/** Stops the POS server (PosService) and closes the stop screen. */
class PosClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        PosService.stopService(activity)
        activity.finish()
    }
}
