/*
 * Quick-pick handler for IntegerInputDialog: it overwrites the input with its number (1 to 10 as
 * created there) and leaves confirming to the confirm button.
 */
package app.ui.dialog;

import android.view.View;

public final class IntegerDigitClickListener implements android.view.View.OnClickListener {
    public final IntegerInputDialog dialog;
    public final int digit;

    public IntegerDigitClickListener(IntegerInputDialog dialog, int digit) {
        this.dialog = dialog;
        this.digit = digit;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.getBinding().input.setText(String.valueOf(this.digit));
    }
}
