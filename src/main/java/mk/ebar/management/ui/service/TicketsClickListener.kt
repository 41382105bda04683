package mk.ebar.management.ui.service

import android.app.Activity
import android.view.View
import app.printing.TicketPrintingService

/** Stops ticket printing and closes the stop screen. */
class TicketsClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        TicketPrintingService.stop()
        activity.finish()
    }
}
