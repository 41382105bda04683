/*
 * Runs the TextInputDialog's onClear callback and then dismisses, so the callback runs while the
 * dialog is still showing; no input is read.
 */
package app.ui.dialog;

import android.view.View;

public final class TextActionClickListener implements android.view.View.OnClickListener {
    public final TextInputDialog dialog;

    public TextActionClickListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TextInputDialog dialog = this.dialog;
        dialog.onClear.invoke();
        dialog.dismiss();
    }
}
