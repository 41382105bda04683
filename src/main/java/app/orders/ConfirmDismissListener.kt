/*
 * Dismisses the dialog on any button press, ignoring the button index.
 */
package app.orders

import android.content.DialogInterface

internal class ConfirmDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, i: Int) { dialog.dismiss() }
}
