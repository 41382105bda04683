/*
 * On click, sets the shared static dismissed flag on UpdateActivity and then asks the activity's
 * update manager to complete the update.
 */
package app.ui;

import android.view.View;

public final class CompleteUpdateClickListener implements View.OnClickListener {
    public final UpdateActivity owner;

    public CompleteUpdateClickListener(UpdateActivity updateActivity) {
        this.owner = updateActivity;
    }

    @Override
    public final void onClick(View view) {
        UpdateActivity.updateDismissed = true;
        this.owner.getAppUpdateManager().completeUpdate();
    }
}
