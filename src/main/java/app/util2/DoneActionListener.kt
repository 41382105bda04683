/*
 * Handles the keyboard's Done action for one EditText by hiding the soft keyboard and then passing
 * the field and its current text to onDone.
 */
package app.util2

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

class DoneActionListener(
    val editText: EditText,
    val onDone: (EditText, String) -> Unit
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            // Hide keyboard
            val imm = editText.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // Uses the token of the view that fired the action, so the keyboard hides for that
            // view's window.
            imm.hideSoftInputFromWindow(v.windowToken, 0)

            val text = editText.text.toString()

            onDone.invoke(editText, text)

            // Returning true consumes Done, while other action IDs return false so the default
            // editor handling still runs.
            return true
        }

        return false
    }
}
