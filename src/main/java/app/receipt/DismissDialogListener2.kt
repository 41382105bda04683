/*
 * Dialog button listener that dismisses the dialog it belongs to; both branches of kind do the
 * same.
 */
package app.receipt

import android.content.DialogInterface

/* synthetic lambdas */
internal class DismissDialogListener2(
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
