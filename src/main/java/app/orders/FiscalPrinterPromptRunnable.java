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

    public FiscalPrinterPromptRunnable(PoSOrdersActivity poSOrdersActivity, Context context, String str, String str2, Uri uri) {
        this.activity = poSOrdersActivity;
        this.context = context;
        this.ssid = str;
        this.password = str2;
        this.uri = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PoSOrdersActivity poSOrdersActivity = this.activity;
        // Posted runnables may fire after the activity is closing; showing a dialog then can fail
        // with a bad window token.
        if (poSOrdersActivity.isFinishing() || poSOrdersActivity.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(poSOrdersActivity);
        String str = this.ssid;
        Context context = this.context;
        // Declining or cancelling closes the activity; confirming goes on to connect using the
        // ssid, password and uri.
        AlertDialog alertDialogCreate = builder.setTitle(context.getString(2132017494, new Object[]{str})).setMessage(context.getString(2132017493, new Object[]{str})).setPositiveButton(2132017437, new FiscalPrinterConfirmListener(poSOrdersActivity, context, str, this.password, this.uri)).setNegativeButton(2132017411, new ActivityFinishNegativeListener(poSOrdersActivity)).setOnCancelListener(new ActivityFinishCancelListener(poSOrdersActivity)).create();
        alertDialogCreate.show();
    }
}
