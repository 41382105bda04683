/*
 * Closes a dialog on any button click: action 0 dismisses it, any other action cancels it.
 */
package app.inventory.receiving

import android.content.DialogInterface

class DialogClickListener(private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> dialog.dismiss()
            else -> dialog.cancel()
        }
    }
}
