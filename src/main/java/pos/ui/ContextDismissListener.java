/*
 * Hides the soft keyboard for the stored context whenever the dialog this listener is attached to
 * is dismissed, however the dismissal happened.
 */
package pos.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.util2.AppUtilsKt;

public final class ContextDismissListener implements DialogInterface.OnDismissListener {
    public final Context context;

    public ContextDismissListener(Context context) {
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        AppUtilsKt.hideKeyboard(context);
    }
}
