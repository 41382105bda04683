package app.ui.dialog;

import android.view.Window;
import android.view.WindowManager;

public final class TextDialogShowListener implements android.content.DialogInterface.OnShowListener {
    public final TextInputDialog dialog;

    public TextDialogShowListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(android.content.DialogInterface dialogInterface) {
    // Clear the "not focusable" flags so the soft keyboard can be shown, ask for the
    // keyboard to be visible, then post FocusInputRunnable to the input view.
        TextInputDialog dialog = this.dialog;
    // getWindow() is re-read and null-checked before each use; a missing window skips that step.
    Window win = dialog.getWindow();
    if (win != null) {
        win.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
    win = dialog.getWindow();
    if (win != null) {
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
    // Posting defers focus until the current show pass has finished, after the window has become
    // focusable.
    dialog.getBinding().input.post(new FocusInputRunnable(dialog));
    }
}
