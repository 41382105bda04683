/*
 * When a dialog is dismissed, stops the button updater from observing the last receipt. It clears
 * the activity's current dialog only if that is the dismissed one, so a newer dialog stays
 * tracked.
 */
package app.orders

import android.content.DialogInterface
import mk.ebar.management.ui.pos.PoSOrdersActivity
import mk.ebar.management.ui.pos.lastReceipt

class DismissListener(private val activity: PoSOrdersActivity, private val listener: PoSOrdersActivity.ButtonUpdater) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        activity.viewModel.lastReceipt.removeObserver(listener)
        if (activity.currentDialog == di) {
            activity.currentDialog = null
        }
    }
}
