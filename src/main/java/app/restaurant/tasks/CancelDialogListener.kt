/*
 * Dismisses the dialog regardless of which button triggered it.
 */
package app.restaurant.tasks

import android.content.DialogInterface

class CancelDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
