/*
 * Lifecycle owner whose registry tracks two stored states: a current one that starts at STARTED
 * and a minimum one that starts at INITIALIZED. The registry moves only when a newly set value is
 * no higher than the other stored value. Both setters log the state and then go through
 * dispatchState.
 */
package app.ui;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.crash.CrashReporter;



public final class AugmentedLifecycleOwner implements LifecycleOwner {
    public Lifecycle.State currentState;
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public Lifecycle.State minimumState;
    public final String tag;

    public AugmentedLifecycleOwner(String name) {
        this.tag = name;
        this.currentState = Lifecycle.State.STARTED;
        this.minimumState = Lifecycle.State.INITIALIZED;
    }

    /**
     * LifecycleRegistry throws IllegalStateException on a transition it rejects, and here that is
     * recorded as a non-fatal report instead of reaching the caller.
     */
    public final void dispatchState(Lifecycle.State state) {
        try {
            this.lifecycle.setCurrentState(state);
        } catch (IllegalStateException e) {
            CrashReporter.getInstance().recordException(new Exception("Error changing state " + AugmentedLifecycleOwner.class.getSimpleName(), e));
        }
    }

    public final void setMinimumState(Lifecycle.State state) {
        this.minimumState = state;
        // Dispatches the new minimum only if the current state is at least that high. For example,
        // with current STARTED, raising the minimum to RESUMED just stores it.
        if (this.currentState.isAtLeast(state)) {
            String name = state.name();
            Log.d("AugmentedLifecycle", "currentState " + this.tag + " " + name);
            this.dispatchState(state);
        }
    }

    public final void setCurrentState(Lifecycle.State state) {
        this.currentState = state;
        // With minimum CREATED, setCurrentState(STARTED) only stores STARTED. A later
        // setMinimumState(STARTED) is what then dispatches it.
        if (this.minimumState.isAtLeast(state)) {
            String name = state.name();
            Log.d("AugmentedLifecycle", "currentState " + this.tag + " " + name);
            this.dispatchState(state);
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
