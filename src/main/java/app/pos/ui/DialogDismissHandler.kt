/*
 * When a dialog is dismissed, this clears the openDialog reference on the owner's view model.
 */
package app.pos.ui

import android.content.DialogInterface

internal class DialogDismissHandler(
    private val owner: CustomerPickerDialog2
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        owner.createViewModel().openDialog = null
    }
}
