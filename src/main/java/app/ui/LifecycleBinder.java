/*
 * Ties a dialog or a dialog fragment to a host: the host is paused, a watchdog coroutine is
 * launched, and the job and host are handed to a dismiss listener. A null host means nothing is
 * paused, launched or registered. The fragment variant launches in the fragment's lifecycle scope,
 * so its watchdog also ends when that scope is cancelled.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.util2.AppUtils;

public final class LifecycleBinder {
    public static final void bindDialog(AlertDialog dialog, FragmentHost fragmentHost) {
        if (fragmentHost != null) {
            fragmentHost.pause();
            Job job = AppUtils.launchOnDefault((scope, cont) -> PauseWatchdogKt.pauseWatchdog(scope, fragmentHost, fragmentHost, cont));
            // setOnDismissListener replaces any dismiss listener the dialog already had, so this
            // one must not be overwritten later.
            dialog.setOnDismissListener(new DismissCancelListener(job, fragmentHost));
        }
    }

    public static final void bindFragment(BaseBindingDialogFragment baseBindingDialogFragment, FragmentHost fragmentHost) {
        if (fragmentHost != null) {
            fragmentHost.pause();
            Job job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(baseBindingDialogFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> PauseWatchdogAltKt.pauseWatchdogAlt(scope, fragmentHost, fragmentHost, cont));
            baseBindingDialogFragment.getDismissListeners().add(new CancelOnDismissListener(job, fragmentHost));
        }
    }
}
