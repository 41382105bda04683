/*
 * Like DialogDismissAction, any button press dismisses its own dialog.
 */
package app.receipt

import android.content.DialogInterface

class DialogDismissListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
