/*
 * Closes the clicked dialog by its type: 0 cancels it, which also runs any cancel listener; any
 * other type dismisses it.
 */
package app.production

import android.content.DialogInterface

class CancelOrDismissListener(val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> dialog.cancel()
            else -> dialog.dismiss()
        }
    }
}
