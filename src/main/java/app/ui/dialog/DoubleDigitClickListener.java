/*
 * Replaces the DiscountDialog input text with the stored number as a string, without appending,
 * confirming or closing the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class DoubleDigitClickListener implements android.view.View.OnClickListener {
    public final DiscountDialog dialog;
    public final int digit;

    public DoubleDigitClickListener(DiscountDialog dialog, int digit) {
        this.dialog = dialog;
        this.digit = digit;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.getBinding().input.setText(String.valueOf(this.digit));
    }
}
