/*
 * Dialog click handler that opens the system date settings screen through the held MainActivity.
 */
package app.login;

import android.content.DialogInterface;
import android.content.Intent;

import mk.ebar.management.ui.MainActivity;

public final class DateSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DateSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so any button of the dialog opens these settings.
        Intent intent = new Intent("android.settings.DATE_SETTINGS");
        activity.startActivity(intent);
    }
}
