/*
 * On each click, adds a fixed step to the quick-amount dialog's typed amount and writes the result
 * back as text, capped at the dialog's maximum.
 */
package pos.ui;

import android.view.View;

public final class IncrementClickListener implements View.OnClickListener {
    public final QuickAmountDialogFragment dialog;
    public final int increment;

    public IncrementClickListener(QuickAmountDialogFragment dialog, int increment) {
        this.dialog = dialog;
        this.increment = increment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QuickAmountDialogFragment dialog = this.dialog;
        String text = dialog.amountText.getValue();
        Integer parsed;
        int current;
        // Null or non-numeric text counts as 0, so a step of 5 on "abc" gives 5.
        if (text != null && (parsed = kotlin.text.StringsKt.toIntOrNull(text)) != null) {
            current = parsed;
        } else {
            current = 0;
        }
        // For example, text "8" with increment 5 and maxAmount 10 gives 13, which is above 10, so
        // "10" is written.
        int amount = current + increment;
        androidx.lifecycle.MutableLiveData<String> amountText = (androidx.lifecycle.MutableLiveData<String>) dialog.amountText;
        int max = dialog.maxAmount;
        // Never go above the allowed maximum
        amountText.setValue(String.valueOf(amount > max ? max : amount));
    }
}
