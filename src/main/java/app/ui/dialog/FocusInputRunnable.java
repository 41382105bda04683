/*
 * Requests focus on the text dialog's input, then asks the input method manager to show the
 * keyboard for it, with the request marked as implicit.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** Puts the focus in the dialog's input and opens the keyboard for it. */
public final class FocusInputRunnable implements Runnable {
    public final TextInputDialog dialog;

    public FocusInputRunnable(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.getBinding().input.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the service is missing, the keyboard call is skipped and only the focus stays.
        if (imm != null) {
            imm.showSoftInput(this.dialog.getBinding().input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
