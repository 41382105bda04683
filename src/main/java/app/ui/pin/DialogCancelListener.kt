package app.ui.pin

import android.content.DialogInterface

/** A cancelled PIN login selects no one: the pending selection callback is dropped. */
class DialogCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        (dialog as? EmployeeLoginDialog)?.onEmployeeSelected = null
    }
}
