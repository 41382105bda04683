package app.employees.ui

import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager

// Opens the soft keyboard for the input field once the dialog is shown.
class KeyboardShowListener(
    val dialog: RfidCardDialog,
) : DialogInterface.OnShowListener {
    /**
     * The keyboard is requested when the dialog is shown, not when it is built. Focus is requested
     * last, after the window settings change.
     */
    override fun onShow(dialogInterface: DialogInterface) {
        val context = dialog.context
        val systemService = context.getSystemService("input_method") as InputMethodManager
        systemService.showSoftInput(dialog.binding.inputField, 2)
        dialog.window?.clearFlags(131080)
        dialog.window?.setSoftInputMode(4)
        dialog.binding.inputField.requestFocus()
    }
}
