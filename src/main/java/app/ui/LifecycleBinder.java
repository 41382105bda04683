package app.ui;

import app.coroutines.CoroutineLauncher;
import app.coroutines.LaunchedJob;
import app.lifecycle.LifecycleScopeKt;

import app.util2.AppUtils;

public final class LifecycleBinder {
    /**
     * A null host leaves the dialog unpaused and without a dismiss listener.
     */
    public static final void bindDialog(androidx.appcompat.app.b_2 dialog, FragmentHost fragmentHost) {
        if (fragmentHost != null) {
            // The host stays paused until dismissal, when the listener cancels the job and resumes
            // the host.
            fragmentHost.pause();
            LaunchedJob job = AppUtils.launchOnDefault(new PauseWatchdog(fragmentHost, fragmentHost, null));
            dialog.setOnDismissListener(new DismissCancelListener(job, fragmentHost));
        }
    }

    public static final void bindFragment(BaseBindingDialogFragment baseBindingDialogFragment, FragmentHost fragmentHost) {
        if (fragmentHost != null) {
            fragmentHost.pause();
            // Here the job runs in the fragment's lifecycle scope, and the cleanup is added to the
            // fragment's dismiss listeners.
            LaunchedJob job = CoroutineLauncher.launch(LifecycleScopeKt.getLifecycleScope(baseBindingDialogFragment), null, new PauseWatchdogAlt(fragmentHost, fragmentHost, null), 3);
            CancelOnDismissListener cancelOnDismissListener = new CancelOnDismissListener(job, fragmentHost);
            baseBindingDialogFragment.dismissListeners.add(cancelOnDismissListener);
        }
    }
}
