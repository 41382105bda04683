package pos.ui

import android.content.DialogInterface

class DialogDismissHandler(
    private val dialog: ReservationTimeDialog,
    private val fragment: TableReceiptsDialog
) : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        // Calls dismiss() on the table fragment only when the reservation was not confirmed.
        if (!dialog.createViewModel().confirmed) {
            fragment.dismiss()
        }
    }
}
