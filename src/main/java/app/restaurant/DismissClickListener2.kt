/*
 * Dismisses the dialog on click, whichever button index arrives.
 */
package app.restaurant

import android.content.DialogInterface

class DismissClickListener2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
