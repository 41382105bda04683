/*
 * Dialog button listener that closes the dialog it belongs to, whichever button triggered it.
 */
package app.production

import android.content.DialogInterface

class DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, arg1: Int) {
        dialog.dismiss()
    }
}
