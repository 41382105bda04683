/*
 * Dismiss listener that passes the stored context to AppUtilsKt.hideKeyboard; IntegerInputDialog
 * installs it, and the dismissed dialog argument is ignored.
 */
package app.ui.dialog;

import android.content.Context;

import app.util2.AppUtilsKt;

public final class ContextDismissCallback implements android.content.DialogInterface.OnDismissListener {
    public final Context context;

    public ContextDismissCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface dialog) {
        AppUtilsKt.hideKeyboard(this.context);
    }
}
