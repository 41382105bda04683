/*
 * On click, sets the static dismissed flag and requests the current update info. Once that task
 * succeeds, it starts a flexible update flow for the activity with request code 1. Throwables from
 * either step, checked ones included, are rethrown unchanged instead of being wrapped.
 */
package app.ui;

import android.view.View;

import com.google.android.play.core.install.model.AppUpdateType;

public final class StartUpdateClickListener implements View.OnClickListener {
    public final UpdateActivity owner;

    public StartUpdateClickListener(UpdateActivity updateActivity) {
        this.owner = updateActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            UpdateActivity.updateDismissed = true;
            UpdateActivity updateActivity = this.owner;
            // The flow starts only inside the success listener, so a failed info request starts
            // nothing.
            updateActivity.getAppUpdateManager().getAppUpdateInfo().addOnSuccessListener(info -> {
                try {
                    updateActivity.getAppUpdateManager().startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, updateActivity, 1);
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            });
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
