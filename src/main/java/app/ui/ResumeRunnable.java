/*
 * When run, moves the popup window's lifecycle registry to RESUMED, so observers receive any
 * pending create, start and resume events.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class ResumeRunnable implements Runnable {
    public final LifecyclePopupWindow owner;

    public ResumeRunnable(LifecyclePopupWindow lifecyclePopupWindow) {
        this.owner = lifecyclePopupWindow;
    }

    @Override
    public final void run() {
        this.owner.getLifecycleRegistry().setCurrentState(Lifecycle.State.RESUMED);
    }
}
