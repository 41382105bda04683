/*
 * Handles the result of the Wi-Fi check started by PingClickListener. It refreshes the view and
 * dismisses the progress dialog for every result. On success, it records the current time in
 * preferences and opens the POS orders screen; on failure, it shows a long toast. The value must
 * be a non-null Boolean.
 */
package app.pos.ui2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.util2.AppUtilsKt;

import app.database.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.Pos;

public final class WifiCheckCallback implements Function1 {

    public final View view;

    public final ProgressDialog progressDialog;

    public final RestaurantItemViewModel fragment;

    public final Pos pos;

    public final Context context;

    public WifiCheckCallback(View view, ProgressDialog progressDialog, RestaurantItemViewModel restaurantItemViewModel, Pos pos, Context context) {
        this.view = view;
        this.progressDialog = progressDialog;
        this.fragment = restaurantItemViewModel;
        this.pos = pos;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException for null and ClassCastException for a non-Boolean
        // value, and either happens before the dialog is dismissed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        View view = this.view;
        AppUtilsKt.postDelayedRefresh(view);
        this.progressDialog.dismiss();
        // Only true leads on; false shows the failure message and nothing else.
        if (booleanValue) {
            AppSettings settings = this.fragment.settingsSource.getSettings();
            // Wall-clock milliseconds are stored under "lastWiFiCheck"; apply writes to memory at
            // once and to disk in the background.
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor edit = settings.getPreferences().edit();
            edit.putLong("lastWiFiCheck", currentTimeMillis);
            edit.apply();
            // The orders screen opens only after the timestamp has been queued for writing.
            RestaurantItemViewModel.openPosOrders(view, this.pos);
        } else {
            Toast.makeText(this.context.getApplicationContext(), 2132017254, Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
