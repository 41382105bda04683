package app.ui.dialog;

import android.content.Context;

import app.util2.AppUtilsKt;

/** Hides the keyboard when the settlement dialog closes, through the context it was opened with. */
public final class SettlementDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final Context context;
    public final SettlementDialog dialog;

    public SettlementDismissListener(Context context, SettlementDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface dialogInterface) {
        AppUtilsKt.hideKeyboard(this.context);
    }
}
