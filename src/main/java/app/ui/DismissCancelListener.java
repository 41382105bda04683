/*
 * When the dialog is dismissed, cancels the coroutine job started for it and resumes the host,
 * undoing the pause that LifecycleBinder.bindDialog applied.
 */
package app.ui;

import kotlinx.coroutines.Job;

import android.content.DialogInterface;

public final class DismissCancelListener implements DialogInterface.OnDismissListener {
    public final Job job;
    public final FragmentHost host;

    public DismissCancelListener(Job launchedJob, FragmentHost fragmentHost) {
        this.job = launchedJob;
        this.host = fragmentHost;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.job.cancel(null);
        this.host.resume();
    }
}
