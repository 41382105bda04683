/*
 * Dismisses the clicked dialog whichever button was pressed, without running any cancel listener.
 */
package app.production

import android.content.DialogInterface

class DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
