package callbacks

import androidx.fragment.app.DialogFragment

/** Follows a dialog's enabled flag (kind 1, PrinterDialogFragment's enabledFlag): the dialog's form is enabled while it is set. */
class DialogStateHandler(private val dialog: DialogFragment, private val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        dialog.view?.isEnabled = enabled == true
    }
}
