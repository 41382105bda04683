package app.production

import android.content.DialogInterface

/**
 * An [android.content.DialogInterface.OnClickListener] instance that dismisses an AlertDialog when an option is clicked.
 */
class DismissAlertListener : DialogInterface.OnClickListener {
    /**
     * Dismissing, unlike cancelling, does not fire the dialog's cancel listener.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
