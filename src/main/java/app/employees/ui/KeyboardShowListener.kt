/*
 * Forces the soft keyboard up for the RFID card dialog's input field as soon as the dialog is
 * shown.
 */
package app.employees.ui

import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

// Opens the soft keyboard for the input field once the dialog is shown.
class KeyboardShowListener(
    val dialog: RfidCardDialog,
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val context = dialog.context
        val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        systemService.showSoftInput(dialog.binding.inputField, InputMethodManager.SHOW_FORCED)
        // These flags stop the window from taking focus and using the input method, so they are
        // cleared before the visible soft-input state is set.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Focus is requested last, once the window can accept it.
        dialog.binding.inputField.requestFocus()
    }
}
