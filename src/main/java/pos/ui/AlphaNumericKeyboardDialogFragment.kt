/*
 * Shows a decimal-number input dialog prefilled with the given text. Factory.show puts that text
 * in the arguments, sets the callback and then shows the dialog. OK passes the typed text to
 * onResult.
 */
package pos.ui

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Asks for an amount of one's own: OK hands the typed text on, cancel hands on nothing. */
class AlphaNumericKeyboardDialogFragment : DialogFragment() {
    /**
     * Kept only in this field, not in the arguments bundle. A fragment the system recreates
     * therefore starts with it null, and OK then calls nothing.
     */
    var onResult: ((String?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // With no "text" argument, or a null one, the field starts empty.
            setText(arguments?.getString("text") ?: "")
            // Selects the prefilled amount on focus, so typing replaces it rather than appending
            // to it.
            setSelectAllOnFocus(true)
        }
        return AlertDialog.Builder(requireContext())
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> onResult?.invoke(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    object Factory {
        fun show(manager: FragmentManager, text: String?, onResult: (String?) -> Unit): AlphaNumericKeyboardDialogFragment =
            AlphaNumericKeyboardDialogFragment().apply {
                arguments = Bundle().apply { putString("text", text) }
                this.onResult = onResult
                // Called last, so onCreateDialog already finds the arguments and the callback in
                // place.
                show(manager, "alpha_numeric_keyboard")
            }
    }
}
