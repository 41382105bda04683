/*
 * Positive-button handler of the fiscal printer Wi-Fi prompt. It shows a progress dialog, then
 * asks AppUtils.connectToWifi to join the given network and reach the printer host. The activity
 * and that progress dialog are handed to the completion callback.
 */
package app.orders;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import app.util2.AppUtils;
import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class FiscalPrinterConfirmListener implements DialogInterface.OnClickListener {

    public final PoSOrdersActivity activity;

    public final Context context;

    public final String ssid;

    public final String password;

    public final Uri uri;

    public FiscalPrinterConfirmListener(PoSOrdersActivity poSOrdersActivity, Context context, String str, String str2, Uri uri) {
        this.activity = poSOrdersActivity;
        this.context = context;
        this.ssid = str;
        this.password = str2;
        this.uri = uri;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        ProgressDialog progressDialogShow = ProgressDialog.show(this.activity, context.getString(2132017431), context.getString(2132017430));
        // Uri.getHost() returns null for a URI without a host part, such as a relative one, so a
        // fixed fallback host is used instead.
        String host = this.uri.getHost();
        if (host == null) {
            host = "8.8.8.8";
        }
        // The progress dialog is not closed in this method; the callback is the only part that
        // receives it.
        AppUtils.connectToWifi(this.activity, this.ssid, this.password, host, new PosOrdersViewModel_fetchReceiptsForPosRestaurant(0, this.activity, progressDialogShow));
    }
}
