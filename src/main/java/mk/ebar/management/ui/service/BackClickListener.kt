package mk.ebar.management.ui.service

import android.app.Activity
import android.view.View

/** Leaves the stop screen without stopping anything. */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
