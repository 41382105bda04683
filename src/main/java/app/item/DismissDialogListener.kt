/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package app.item

import android.content.DialogInterface

class DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }
}
