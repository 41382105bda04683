/*
 * Dialog button handler that only dismisses its dialog.
 */
package app.tables

import android.content.DialogInterface

class DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
