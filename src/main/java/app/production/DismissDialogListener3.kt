/*
 * Closes the dialog for any button, ignoring which one was pressed.
 */
package app.production

import android.content.DialogInterface

class DismissDialogListener3 : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
