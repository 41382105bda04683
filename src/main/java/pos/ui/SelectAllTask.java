/*
 * Selects all text in the action panel's input when run, but only while the fragment is still
 * added and not detached, since the task may run after the fragment has gone.
 */
package pos.ui;

import androidx.fragment.app.Fragment;

import app.ui.binding.ActionPanelBinding;

public final class SelectAllTask implements Runnable {
    public final PosMenuFragment fragment;
    public final ActionPanelBinding binding;

    public SelectAllTask(PosMenuFragment fragment, ActionPanelBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Fragment fragment = this.fragment;
        if (fragment.isAdded() && !fragment.isDetached()) {
            binding.input.selectAll();
        }
    }
}
