/*
 * Builds a notification channel with the fixed id "Main Notifications", the given name, and low
 * importance, which shows without sound.
 */
package app.util2;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannels {
    public static NotificationChannel createChannel(CharSequence name) {
        int importance = NotificationManager.IMPORTANCE_LOW;
        return new NotificationChannel("Main Notifications", name, importance);
    }
}
