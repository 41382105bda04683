/*
 * Gives a RecyclerView view holder its own lifecycle. Two states are tracked: currentState, set
 * through updateCurrentState, and targetState, set by the onX2 callbacks. The registry is moved to
 * a state only when the other tracked state has already reached it, so the holder's lifecycle
 * never runs ahead of either.
 */
package app.ui

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import app.crash.CrashReporter
import androidx.databinding.ViewDataBinding
import java.lang.ref.WeakReference

class LifecycleViewHolder(
    viewBinding: ViewDataBinding
) : RecyclerView.ViewHolder(viewBinding.root),
    LifecycleOwner {

    val binding: ViewDataBinding = viewBinding
    val registry: LifecycleRegistry = LifecycleRegistry(this)
    val selfRef = WeakReference(this)
    /**
     * Starting below targetState's CREATED makes a first updateCurrentState(CREATED) dispatch
     * nothing until a target is set.
     */
    var currentState = Lifecycle.State.CREATED
    var targetState = Lifecycle.State.INITIALIZED

    override val lifecycle: Lifecycle
        get() = registry

    fun onCreate2(owner: LifecycleOwner) {
        Log.d("LifeAdapter2", "onCreate() called with: owner = $owner")
        updateTargetState(Lifecycle.State.CREATED)
    }


    /**
     * Only lowers the target to CREATED; the registry is never moved to DESTROYED here.
     */
    fun onDestroy2(owner: LifecycleOwner) {
        Log.d("LifeAdapter2", "onDestroy() called with: owner = $owner")
        updateTargetState(Lifecycle.State.CREATED)
    }

    fun onStart2(owner: LifecycleOwner) {
        Log.d("LifeAdapter2", "onStart() called with: owner = $owner")
        updateTargetState(Lifecycle.State.STARTED)
    }

    fun onResume2(owner: LifecycleOwner) {
        Log.d("LifeAdapter2", "onResume() called with: owner = $owner")
        updateTargetState(Lifecycle.State.RESUMED)
    }

    /**
     * An IllegalStateException from the registry is reported with the binding's class name instead
     * of propagating.
     */
    fun dispatchState(state: Lifecycle.State) {
        try {
            registry.currentState = state
        } catch (e: IllegalStateException) {
            CrashReporter.getInstance().report(Exception("Error changing state ${binding::class.simpleName}", e))
        }
    }

    fun updateCurrentState(state: Lifecycle.State) {
        this.currentState = state
        if(targetState.isAtLeast(state)) {
            Log.d("LifeAdapter2", "currentState ${state.name}")
            dispatchState(state)
        }
    }

    /**
     * E.g. current RESUMED and a new target STARTED dispatches STARTED; current CREATED and target
     * RESUMED dispatches nothing until updateCurrentState reaches RESUMED.
     */
    fun updateTargetState(state: Lifecycle.State) {
        this.targetState = state
        if(currentState.isAtLeast(state)) {
            Log.d("LifeAdapter2", "currentState ${state.name}")
            dispatchState(state)
        }
    }

}
