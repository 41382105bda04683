/*
 * Closes the dialog on any click, and every dismissMode value ends in dismiss().
 */
package app.pos.ui2

import android.content.DialogInterface

class DismissClickListener
    (val dismissMode: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (dismissMode) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }

}
