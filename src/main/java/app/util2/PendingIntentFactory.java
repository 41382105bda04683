/*
 * Builds a PendingIntent that opens PoSOrdersActivity with the given extras. The activity sits on
 * top of a back stack made from its manifest-declared parent activities. Parents are walked upward
 * from the target, and the first intent of the resulting array starts a fresh task.
 */
package app.util2;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NavUtils;

import java.util.ArrayList;

import app.printing.BaseLifecycleService;
import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class PendingIntentFactory {
    // Builds a back stack for the orders screen including its declared parent activities.
    public static PendingIntent createPendingIntent(BaseLifecycleService context, Bundle bundle) {
        ArrayList taskStackIntents = new ArrayList<>();
        Intent intent = new Intent(context, PoSOrdersActivity.class);
        // NEW_TASK is needed to start an activity from a context that is not an activity;
        // CLEAR_TOP finishes anything above an existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and up the extras are deep-copied, so nested bundles are not shared with
            // the caller.
            intent.putExtras(bundle.deepCopy());
        } else {
            intent.putExtras(bundle);
        }
        ComponentName targetActivityComponent = intent.getComponent();
        if (targetActivityComponent == null) {
            targetActivityComponent = intent.resolveActivity(context.getPackageManager());
        }
        if (targetActivityComponent != null) {
            int originalStackSize = taskStackIntents.size();
            try {
                Intent parentIntent = NavUtils.getParentActivityIntent(context, targetActivityComponent);
                while (parentIntent != null) {
                    // Every parent is inserted at the same index, so older ancestors end up first.
                    // For example, parent A whose parent is B gives [B, A]; the target is then
                    // appended to give [B, A, target].
                    taskStackIntents.add(originalStackSize, parentIntent);
                    parentIntent = NavUtils.getParentActivityIntent(context, parentIntent.getComponent());
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                // A parent named in metadata that cannot be resolved is logged and rethrown as
                // IllegalArgumentException.
                throw new IllegalArgumentException(e);
            }
        }
        taskStackIntents.add(intent);
        if (taskStackIntents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] stackArray = (Intent[]) taskStackIntents.toArray(new Intent[0]);
        // The root intent is copied with NEW_TASK, CLEAR_TASK and TASK_ON_HOME. Launching
        // therefore replaces any existing task, and Back from the root returns home.
        stackArray[0] = new Intent(stackArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // on each call.
        return PendingIntent.getActivities(context, 0, stackArray, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);
    }
}
