/*
 * Confirm handler bound to the second button of IntegerInputDialog: it reads the input and rejects
 * empty or non-integer text with an error on the field. Otherwise it closes the dialog and passes
 * the parsed value to onResult.
 */
package app.ui.dialog;

import android.view.View;

import app.regex.IntParser;

public final class IntegerConfirmClickListener implements android.view.View.OnClickListener {
    public final IntegerInputDialog dialog;

    public IntegerConfirmClickListener(IntegerInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        IntegerInputDialog dialog = this.dialog;
        String input = dialog.getBinding().input.getText().toString();
        if (input.length() == 0) {
            dialog.getBinding().input.setError("Can't be empty");
            dialog.getBinding().input.requestFocus();
            return;
        }
        Integer result = IntParser.toIntOrNull(input);
        if (result == null) {
            dialog.getBinding().input.setError("Невалиден број");
            dialog.getBinding().input.requestFocus();
            return;
        }
        // onResult only runs after both checks pass, so it never receives null.
        dialog.dismiss();
        dialog.onResult.invoke(result);
    }
}
