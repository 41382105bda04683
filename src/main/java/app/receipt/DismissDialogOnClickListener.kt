/*
 * Dialog button listener that just dismisses the dialog it was clicked in.
 */
package app.receipt

import android.content.DialogInterface

class DismissDialogOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
