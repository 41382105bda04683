/*
 * A dialog button handler that closes the host activity and opens the app's store listing through
 * a market URI. It starts the view intent from the fragment, not from the activity.
 */
package app.pos.ui2;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

public final class RateAppClickListener implements DialogInterface.OnClickListener {

    public final AppCompatActivity activity;

    public final RestaurantFragment fragment;

    public RateAppClickListener(AppCompatActivity hostActivity, RestaurantFragment restaurantFragment) {
        this.activity = hostActivity;
        this.fragment = restaurantFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The activity is finished before the intent starts, so the dialog's host goes away
        // whether or not the store opens.
        this.activity.finish();
        Uri uri = Uri.parse("market://details?id=com.example.venueadmin");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            // startActivity throws ActivityNotFoundException when no installed app can handle the
            // VIEW intent, and the catch block swallows that.
            this.fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on this device handles the market scheme.
        }
    }
}
