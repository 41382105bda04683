/*
 * Dialog button handler that cancels the dialog, so any attached cancel listener also runs.
 */
package app.production

import android.content.DialogInterface

class CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
