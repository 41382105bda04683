/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package app.tables

import android.content.DialogInterface

class CancelClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
