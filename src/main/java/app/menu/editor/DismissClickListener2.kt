/*
 * Dialog button listener that only closes the dialog it belongs to.
 */
package app.menu.editor

import android.content.DialogInterface

class DismissClickListener2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
