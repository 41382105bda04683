/*
 * Runs when the settlement dialog shows. It makes the window able to take focus and the keyboard,
 * and it asks for a visible soft input. Then it focuses the name input and requests the keyboard
 * for it.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Once the dialog shows, its field takes the focus and the keyboard opens for it. */
public final class ShowKeyboardListener implements android.content.DialogInterface.OnShowListener {
    public final SettlementDialog dialog;

    public ShowKeyboardListener(SettlementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(android.content.DialogInterface dialogInterface) {
        // A null window skips the window setup, but focus and the keyboard request still happen.
        Window win = this.dialog.getWindow();
        if (win != null) {
            // Clearing both flags lets the window take focus and work with the keyboard as usual.
            win.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        EditText input = this.dialog.getBinding().nameInput;
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the service only the focus is set.
        if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
