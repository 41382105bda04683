/*
 * Dialog button listener that dismisses the dialog whichever button fired it.
 */
package app.restaurant

import android.content.DialogInterface

class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }
}
