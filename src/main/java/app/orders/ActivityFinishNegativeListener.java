/*
 * Dialog button listener that finishes the held PoSOrdersActivity whatever button index it
 * receives; FiscalPrinterPromptRunnable attaches it to the negative button of its Wi-Fi prompt.
 */
package app.orders;

import android.content.DialogInterface;

import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class ActivityFinishNegativeListener implements DialogInterface.OnClickListener {

    public final PoSOrdersActivity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }

    public ActivityFinishNegativeListener(PoSOrdersActivity poSOrdersActivity) {
        this.activity = poSOrdersActivity;
    }
}
