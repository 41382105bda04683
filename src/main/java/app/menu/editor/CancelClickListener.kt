/*
 * Closes the dialog whose button was clicked; the button index is ignored.
 */
package app.menu.editor

import android.content.DialogInterface

class CancelClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
