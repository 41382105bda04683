/*
 * Dismisses the dialog that received the click, whatever the button index.
 */
package app.menu.editor

import android.content.DialogInterface

class DismissClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
