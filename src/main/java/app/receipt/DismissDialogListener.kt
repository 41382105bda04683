/*
 * Dialog button listener that closes its dialog whichever button was pressed.
 */
package app.receipt

import android.content.DialogInterface

class DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
    }

}
