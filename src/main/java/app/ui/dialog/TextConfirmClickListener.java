/*
 * Confirm handler for TextInputDialog: empty input gets an error and keeps the dialog open. Any
 * other text, even a single space, closes the dialog and goes to onResult unchanged.
 */
package app.ui.dialog;

import android.view.View;

public final class TextConfirmClickListener implements android.view.View.OnClickListener {
    public final TextInputDialog dialog;

    public TextConfirmClickListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TextInputDialog dialog = this.dialog;
        String input = dialog.getBinding().input.getText().toString();
        if (input.length() == 0) {
            dialog.getBinding().input.setError("Can't be empty");
            dialog.getBinding().input.requestFocus();
            return;
        }
        dialog.dismiss();
        dialog.onResult.invoke(input);
    }
}
