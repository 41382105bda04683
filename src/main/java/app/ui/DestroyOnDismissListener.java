/*
 * When the popup window is dismissed, moves its lifecycle registry to DESTROYED, so observers of
 * that popup receive their destroy events.
 */
package app.ui;

import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;

public final class DestroyOnDismissListener implements PopupWindow.OnDismissListener {
    public final LifecyclePopupWindow owner;

    public DestroyOnDismissListener(LifecyclePopupWindow lifecyclePopupWindow) {
        this.owner = lifecyclePopupWindow;
    }

    @Override
    public final void onDismiss() {
        this.owner.getLifecycleRegistry().setCurrentState(Lifecycle.State.DESTROYED);
    }
}
