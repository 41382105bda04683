/*
 * Closes the DiscountDialog and reports 0.0 through onValueChanged at once, without reading the
 * input, validating it or applying either discount cap.
 */
package app.ui.dialog;

import android.view.View;

public final class DoubleZeroClickListener implements android.view.View.OnClickListener {
    public final DiscountDialog dialog;

    public DoubleZeroClickListener(DiscountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DiscountDialog dialog = this.dialog;
        dialog.dismiss();
        double result = 0.0d;
        dialog.onValueChanged.invoke(Double.valueOf(result));
    }
}
