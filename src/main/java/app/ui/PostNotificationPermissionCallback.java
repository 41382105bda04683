/*
 * Receives the result of a notification permission request. It records a non-fatal exception only
 * when permission is denied and does nothing on a grant.
 */
package app.ui;

import app.crash.CrashReporter;
import androidx.activity.result.ActivityResultCallback;

public final class PostNotificationPermissionCallback implements ActivityResultCallback<Boolean> {
    @Override
    public final void onActivityResult(Boolean granted) {
        if (!granted.booleanValue()) {
            CrashReporter.getInstance().recordException(new Exception("Permission POST_NOTIFICATIONS denied"));
        }
    }
}
