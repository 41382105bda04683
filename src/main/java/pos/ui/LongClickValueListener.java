/*
 * On a long press, replaces the quick-amount dialog's amount text with a fixed value through
 * amountText.i. It returns true to mark the long press as handled.
 */
package pos.ui;

import android.view.View;

public final class LongClickValueListener implements View.OnLongClickListener {
    public final QuickAmountDialogFragment dialog;
    public final int value;

    public LongClickValueListener(QuickAmountDialogFragment dialog, int value) {
        this.dialog = dialog;
        this.value = value;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        dialog.amountText.i(String.valueOf(value));
        return true;
    }
}
