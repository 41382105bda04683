/*
 * Dialog button listener that dismisses its dialog, whatever button was pressed.
 */
package app.production

import android.content.DialogInterface

class CloseDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, arg1: Int) {
        dialog.dismiss()
    }
}
