/*
 * Sends Done, Send or Enter from the PIN field to EmployeeLoginDialog.submitPin. A key event
 * counts only on its down action, so one press submits once.
 */
package app.ui.pin

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.util2.isEnterKey

class EnterKeyListener(
    private val dialog: EmployeeLoginDialog
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (event == null || event.action == KeyEvent.ACTION_DOWN) {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.isEnterKey)) {
                dialog.submitPin(v)
                return true
            }
        }
        return false
    }
}
