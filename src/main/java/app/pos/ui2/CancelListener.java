/*
 * A dialog cancel listener that holds one view and, when the dialog is cancelled by back press or
 * an outside touch, passes that view to AppUtilsKt.postDelayedRefresh.
 */
package app.pos.ui2;

import android.content.DialogInterface;
import android.view.View;

import app.util2.AppUtilsKt;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final View view;

    public CancelListener(View view) {
        this.view = view;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        AppUtilsKt.postDelayedRefresh(this.view);
    }
}
