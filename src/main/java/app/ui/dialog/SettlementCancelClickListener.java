/*
 * Cancel handler bound to SettlementDialog's left button; it dismisses the dialog and never calls
 * onConfirm.
 */
package app.ui.dialog;

import android.view.View;

public final class SettlementCancelClickListener implements android.view.View.OnClickListener {
    public final SettlementDialog dialog;

    public SettlementCancelClickListener(SettlementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
