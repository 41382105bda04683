/*
 * A dialog button handler that starts a Wi-Fi connection check. On click, it shows a progress
 * dialog whose title and message are string resources. It then asks AppUtils.connectToWifi to join
 * the network given by ssid and passphrase and to reach the URI's host. The outcome goes to a
 * WifiCheckCallback, which receives the progress dialog, view model, POS and context so that it
 * can close the dialog and continue.
 */
package app.pos.ui2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import app.util2.AppUtils;

import mk.ebar.management.data.model.Pos;

public final class PingClickListener implements DialogInterface.OnClickListener {

    public final View view;

    public final Context context;

    public final String ssid;

    public final String passphrase;

    public final Uri uri;

    public final RestaurantItemViewModel fragment;

    public final Pos pos;

    public PingClickListener(View view, Context context, String str, String str2, Uri uri, RestaurantItemViewModel restaurantItemViewModel, Pos pos) {
        this.view = view;
        this.context = context;
        this.ssid = str;
        this.passphrase = str2;
        this.uri = uri;
        this.fragment = restaurantItemViewModel;
        this.pos = pos;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        View view = this.view;
        String string = view.getContext().getString(2132017431);
        String string2 = view.getContext().getString(2132017430);
        // ProgressDialog.show returns the dialog already displayed; the callback below holds the
        // only reference used to dismiss it.
        ProgressDialog show = ProgressDialog.show(view.getContext(), string, string2);
        Context context = this.context;
        String host = this.uri.getHost();
        // Fall back to a public DNS address when the URI carries no host
        if (host == null) {
            host = "8.8.8.8";
        }
        WifiCheckCallback wifiCheckCallback = new WifiCheckCallback(view, show, this.fragment, this.pos, context);
        // Connecting and probing finish later; this method returns as soon as the request is made.
        AppUtils.connectToWifi(context, this.ssid, this.passphrase, host, wifiCheckCallback);
    }
}
