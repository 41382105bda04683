package app.ui;

import app.coroutines.LaunchedJob;

import android.content.DialogInterface;

public final class DismissCancelListener implements DialogInterface.OnDismissListener {
    public final LaunchedJob job;
    public final FragmentHost host;

    public DismissCancelListener(LaunchedJob launchedJob, FragmentHost fragmentHost) {
        this.job = launchedJob;
        this.host = fragmentHost;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Cancels the watchdog job before resuming the host, undoing the pause made when the
        // dialog was bound.
        this.job.cancel(null);
        this.host.resume();
    }
}
