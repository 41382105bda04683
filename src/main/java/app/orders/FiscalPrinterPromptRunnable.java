/*
 * Runnable that asks the user whether to join the fiscal printer's Wi-Fi network. Confirming hands
 * ssid, password and the printer uri to FiscalPrinterConfirmListener. The negative button or a
 * cancelled dialog finishes the activity through ActivityFinishNegativeListener or
 * ActivityFinishCancelListener, so the screen never stays open without an answer.
 */
package app.orders;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;

import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class FiscalPrinterPromptRunnable implements Runnable {

    public final PoSOrdersActivity activity;

    public final Context context;

    public final String ssid;

    public final String password;

    public final Uri uri;

    public FiscalPrinterPromptRunnable(PoSOrdersActivity poSOrdersActivity, Context context, String ssid, String password, Uri uri) {
        this.activity = poSOrdersActivity;
        this.context = context;
        this.ssid = ssid;
        this.password = password;
        this.uri = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PoSOrdersActivity poSOrdersActivity = this.activity;
        // The runnable can run after the activity began closing. Showing a dialog on a finishing
        // or destroyed activity fails with a window token error, so the method returns early.
        if (poSOrdersActivity.isFinishing() || poSOrdersActivity.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(poSOrdersActivity);
        Context context = this.context;
        // Both the title and the message are string resources formatted with the ssid.
        AlertDialog alertDialogCreate = builder.setTitle(context.getString(2132017494, new Object[]{ssid})).setMessage(context.getString(2132017493, new Object[]{ssid})).setPositiveButton(2132017437, new FiscalPrinterConfirmListener(poSOrdersActivity, context, ssid, this.password, this.uri)).setNegativeButton(2132017411, new ActivityFinishNegativeListener(poSOrdersActivity)).setOnCancelListener(new ActivityFinishCancelListener(poSOrdersActivity)).create();
        alertDialogCreate.show();
    }
}
