/*
 * Dismiss listener that passes the context given at construction to AppUtilsKt.hideKeyboard,
 * whichever dialog was dismissed; it behaves the same as ContextDismissCallback.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.util2.AppUtilsKt;

public final class ContextDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final Context context;

    public ContextDismissListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AppUtilsKt.hideKeyboard(this.context);
    }
}
