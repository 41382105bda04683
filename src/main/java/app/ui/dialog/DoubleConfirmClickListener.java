/*
 * Confirm handler for DiscountDialog: it validates the typed amount, closes the dialog, and
 * reports either a capped percentage or a capped fixed amount through onValueChanged, depending on
 * the type selector.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.regex.AmountParser;

import math.MathUtil;

public final class DoubleConfirmClickListener implements android.view.View.OnClickListener {
    public final DiscountDialog dialog;

    public DoubleConfirmClickListener(DiscountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DiscountDialog dialog = this.dialog;
        String input = dialog.getBinding().input.getText().toString();
        // Empty and unparseable text both leave the dialog open with an error on the input, so the
        // callback only ever sees a parsed number.
        if (input.length() == 0) {
            dialog.getBinding().input.setError("Can't be empty");
            dialog.getBinding().input.requestFocus();
            return;
        }
        Double result = AmountParser.toDoubleOrNull(input);
        if (result == null) {
            dialog.getBinding().input.setError("Невалиден број");
            dialog.getBinding().input.requestFocus();
            return;
        }
        dialog.dismiss();
        int selectedPosition = dialog.getBinding().typeSelector.getSelectedItemPosition();
        Function1<Double, Unit> callback = dialog.onValueChanged;
        // Position 0 means a percentage: input 15 becomes 0.15, and with maxPercentDiscount 0.1
        // the reported value is 0.1. Other positions go through MathUtil.toAmount and are capped
        // by maxFixedDiscount.
        if (selectedPosition == 0) {
            double percentage = result / 100;
            double max = dialog.maxPercentDiscount;
            if (percentage > max) {
                percentage = max;
            }
            callback.invoke(Double.valueOf(percentage));
            return;
        }
        double fixed = MathUtil.toAmount(result);
        double max = dialog.maxFixedDiscount;
        if (fixed > max) {
            fixed = max;
        }
        callback.invoke(Double.valueOf(fixed));
    }
}
