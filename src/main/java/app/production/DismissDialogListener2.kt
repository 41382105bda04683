/*
 * Dialog button handler that only dismisses the dialog, skipping any cancel listener.
 */
package app.production

import android.content.DialogInterface

class DismissDialogListener2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
