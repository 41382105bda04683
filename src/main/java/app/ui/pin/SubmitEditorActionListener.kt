/*
 * Handles Done or Enter in CodeEntryDialog's field. It hides the keyboard and checks the text
 * length against the QR or PIN minimum from the dialog's configs. A short code shows that minimum
 * in the title; otherwise the text goes to onSubmit once and the dialog closes.
 */
package app.ui.pin

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.util2.isEnterKey
import mk.ebar.management.R
import mk.ebar.management.data.model.pinCodeMinLength
import mk.ebar.management.data.model.qrCodeMinLength

class SubmitEditorActionListener(
    private val dialog: CodeEntryDialog
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Unlike EnterKeyListener, this does not check the key event's action, and it does not
        // accept IME_ACTION_SEND.
        if (actionId == EditorInfo.IME_ACTION_DONE || event?.isEnterKey == true) {
            val imm = dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            // When onSubmit is already null, the action is still consumed but nothing else
            // happens, so a repeat after a submit does nothing.
            dialog.onSubmit?.let {
                val pin = v.text.toString()
                // Example: with a minimum of 6, a 5-character code is refused, the title shows the
                // 6, and the dialog stays open for another try.
                if (dialog.isQrMode && pin.length < dialog.configs.qrCodeMinLength()) {
                    dialog.binding.titleView.setText(dialog.context.getString(R.string.qrcode_not_synced_yet, dialog.configs.qrCodeMinLength().toString()))
                    dialog.binding.titleView.visibility = View.VISIBLE
                    return true
                } else if (!dialog.isQrMode && pin.length < dialog.configs.pinCodeMinLength()) {
                    dialog.binding.titleView.setText(dialog.context.getString(R.string.pin_not_synced_yet, dialog.configs.pinCodeMinLength().toString()))
                    dialog.binding.titleView.visibility = View.VISIBLE
                    return true
                } else {
                    dialog.onSubmit?.invoke(pin)
                    dialog.onSubmit = null
                    // The dismissal is posted on a view of the dialog 300 ms later, so it happens
                    // after the callback has returned.
                    dialog.binding.subtitleView.postDelayed({
                        dialog.dismiss()
                    }, 300)
                }
            }
            return true
        }
        return false
    }
}
