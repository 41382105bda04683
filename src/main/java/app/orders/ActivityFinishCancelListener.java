/*
 * Dialog cancel listener that finishes the held PoSOrdersActivity when the dialog is cancelled
 * instead of answered with a button, so the screen does not stay open without a choice.
 */
package app.orders;

import android.content.DialogInterface;

import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class ActivityFinishCancelListener implements DialogInterface.OnCancelListener {

    public final PoSOrdersActivity activity;

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }

    public ActivityFinishCancelListener(PoSOrdersActivity poSOrdersActivity) {
        this.activity = poSOrdersActivity;
    }
}
