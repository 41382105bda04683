/*
 * A host that exposes its child fragment manager and activity and can be paused and resumed.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public interface FragmentHost {
    FragmentManager getChildFragmentManager();

    FragmentActivity requireActivity();

    void resume();

    void pause();
}
