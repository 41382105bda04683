/*
 * Base RecyclerView adapter that gives each row holder its own lifecycle, driven both by the
 * nearest lifecycle owner above the RecyclerView and by the adapter's attach, detach and recycle
 * callbacks. When attached to a RecyclerView it walks up the view tree to find that owner and
 * observes it; each owner event is forwarded to the holders tracked in boundHolders, a set of weak
 * references. Rows get their data through data-binding variables set by id, and replaceItems diffs
 * new lists in. release tears everything down and marks the adapter released.
 */
package app.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util2.releaseAdapters
import app.crash.CrashReporter
import mk.ebar.management.R
import mk.ebar.management.data.model.UniqueItem
import java.lang.ref.WeakReference
import java.util.LinkedHashSet

/**
 * Row identity comes from isSameItem and content equality from areContentsEqual, which defaults to
 * equals.
 */
@Suppress("UNCHECKED_CAST")
abstract class LifecycleItemAdapter<T : UniqueItem>(
        var eventsListener: ItemEventListener<T>? = null,
        items: List<T> = emptyList()
) : RecyclerView.Adapter<LifecycleViewHolder>(), DefaultLifecycleObserver {

    /**
     * Set by release and never reset.
     */
    var released = false

    /**
     * Every read while released records an exception, and still returns true.
     */
    val isReleased: Boolean
        get() {
            if (released) {
                CrashReporter.getInstance().recordException(Exception("Using released adapter (fixed) ${this::class.simpleName}"))
            }
            return released
        }

    var lifecycleOwner: LifecycleOwner? = null
    /**
     * WeakReference compares by identity, so add and remove only match when holder.selfRef gives
     * the same reference object each time; insertion order sets dispatch order.
     */
    private val boundHolders = LinkedHashSet<WeakReference<LifecycleViewHolder>>()
    /**
     * Cached from the first parent's context in onCreateViewHolder; cleared on detach and on
     * release.
     */
    private var inflater: LayoutInflater? = null
    var items: List<T> = items
    var fragmentManager: FragmentManager? = null

    /**
     * The value becomes viewType for createBinding; every row shares type 0 unless overridden.
     */
    open fun getItemType(t: T): Int {
        return 0
    }

    // The numbers are data-binding variable ids
    protected open fun bindItemVariables(viewBinding: ViewDataBinding, item: T, position: Int) {
        viewBinding.setVariable(6, position)
        viewBinding.setVariable(7, item)
        viewBinding.setVariable(4, eventsListener)
        // Set only when present, so a null manager leaves any earlier value in the binding.
        fragmentManager?.run { viewBinding.setVariable(5, this) }
    }

    fun release() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        // Only holders still reachable through their weak reference are moved to CREATED and
        // cleared.
        boundHolders.forEach {
            it.get()?.let { holder ->
                holder.updateCurrentState(Lifecycle.State.CREATED)
                with(holder.binding) {
                    releaseAdapters(13, root)
                    setLifecycleOwner(null)
                    unbind()
                    setVariable(6, null)
                    setVariable(7, null)
                    setVariable(4, null)
                    setVariable(8, null)
                    setVariable(5, null)
                }
            }
        }
        boundHolders.clear()
        released = true
        eventsListener = null
        inflater = null
        lifecycleOwner = null
        // With an empty list, getItemCount returns 0 after release.
        items = emptyList()
        fragmentManager = null
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    final override fun getItemViewType(position: Int): Int {
        // items[position] throws for a position outside the current list.
        return getItemType(items[position])
    }

    open fun replaceItems(newItems: List<T>): Int {
        // The diff must run before items is reassigned, because the callbacks read items as the
        // old list.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                return this@LifecycleItemAdapter.areContentsEqual(items[oldPos], newItems[newPos])
            }

            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                val old = items[oldPos]
                val new = newItems[newPos]
                // isSameItem pairs rows across the two lists; only paired rows then go through
                // areContentsEqual.
                return old.isSameItem(new)
            }

            override fun getNewListSize(): Int {
                return newItems.size
            }

            override fun getOldListSize(): Int {
                return items.size
            }
        })
        // Positive when the list shrinks, negative when it grows and zero for equal sizes even if
        // rows changed; 5 old and 3 new rows give 2.
        val delta = items.size - newItems.size
        items = newItems
        // Dispatched after items is replaced, so the resulting notify calls see the new list and
        // count.
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        return delta
    }

    open fun areContentsEqual(oldItem: T, newItem: T) = oldItem == newItem

    @CallSuper
    public override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Walks up through parents, falling back to a ViewParent kept in a tag when a view has no
        // parent, and stops at the first view tagged with a lifecycle owner; the result is null if
        // none is found.
        lifecycleOwner = run {
            var view: View? = recyclerView
            var owner: LifecycleOwner? = null
            while (view != null) {
                owner = view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
                if (owner != null) break
                view = (view.parent ?: view.getTag(R.id.ViewParent) as? ViewParent) as? View
            }
            owner
        }
        // addObserver replays the owner's events up to its current state, so holders catch up at
        // once.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    @CallSuper
    final override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            bindItemVariables(holder.binding, item, position)
            // A missing owner is recorded, but binding goes on; such a row then gets no
            // owner-state call below.
            if (this@LifecycleItemAdapter.lifecycleOwner == null) {
                CrashReporter.getInstance().recordException(Exception("Null lifecycleOwner in ${this@LifecycleItemAdapter::class.simpleName}"))
            }
            // Tracked on bind as well as on attach, so owner events also reach rows that are bound
            // but not yet attached.
            boundHolders.add(holder.selfRef)
            Log.d("LifeAdapter2", "bound() called")
            // The holder is the row binding's lifecycle owner, so its state decides when the row's
            // observers update.
            setLifecycleOwner(holder)
            // Lifts INITIALIZED or DESTROYED holders to CREATED and leaves higher states alone.
            if (holder.currentState <= Lifecycle.State.CREATED) holder.updateCurrentState(Lifecycle.State.CREATED)
            // A row rebound while already RESUMED is flushed at once instead of waiting for
            // attach.
            if (holder.registry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                Log.d("LifeAdapter2", "Execute pending binding on bound()")
                executePendingBindings()
            }
            // Matches the new row to the owner's current state; INITIALIZED is treated like
            // CREATED.
            this@LifecycleItemAdapter.lifecycleOwner?.let { dependency ->
                when (dependency.lifecycle.currentState) {
                    Lifecycle.State.CREATED -> holder.onCreate2(dependency)
                    Lifecycle.State.DESTROYED -> holder.onDestroy2(dependency)
                    Lifecycle.State.INITIALIZED -> holder.onCreate2(dependency)
                    Lifecycle.State.STARTED -> holder.onStart2(dependency)
                    Lifecycle.State.RESUMED -> holder.onResume2(dependency)
                }
            }
        }
    }

    @CallSuper
    final override fun onCreate(owner: LifecycleOwner) {
        // Cleared references are skipped but stay in the set until a remove or release.
        boundHolders.forEach { it.get()?.onCreate2(owner) }
    }

    @CallSuper
    final override fun onDestroy(owner: LifecycleOwner) {
        boundHolders.forEach { it.get()?.onDestroy2(owner) }
    }

    @CallSuper
    public override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops owner events from arriving after the adapter leaves this RecyclerView.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
        inflater = null
    }

    @CallSuper
    final override fun onPause(owner: LifecycleOwner) {
        boundHolders.forEach {
            it.get()?.let { h ->
                Log.d("LifeAdapter2", "onPause() called with: owner = $owner")
                // Pause lowers the holder's target state to STARTED, and onStop lowers it to
                // CREATED, instead of changing the current state.
                h.updateTargetState(Lifecycle.State.STARTED)
            }
        }
    }

    @CallSuper
    final override fun onResume(owner: LifecycleOwner) {
        boundHolders.forEach {
            it.get()?.onResume2(owner)
        }
    }

    @CallSuper
    final override fun onStart(owner: LifecycleOwner) {
        boundHolders.forEach {
            it.get()?.onStart2(owner)
        }
    }

    @CallSuper
    final override fun onStop(owner: LifecycleOwner) {
        boundHolders.forEach {
            it.get()?.let { h ->
                Log.d("LifeAdapter2", "onStop() called with: owner = $owner")
                h.updateTargetState(Lifecycle.State.CREATED)
            }
        }
    }

    @CallSuper
    final override fun onViewAttachedToWindow(holder: LifecycleViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Re-added because detaching removed it; the holder goes to RESUMED whatever state the
        // owner is in.
        boundHolders.add(holder.selfRef)
        Log.d("LifeAdapter2", "attached() called")
        holder.updateCurrentState(Lifecycle.State.RESUMED)
        holder.binding.executePendingBindings()
    }

    @CallSuper
    final override fun onViewDetachedFromWindow(holder: LifecycleViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Detached rows stop getting owner events and drop to CREATED, while their binding stays
        // set for a later reattach.
        boundHolders.remove(holder.selfRef)
        Log.d("LifeAdapter2", "detached() called")
        holder.updateCurrentState(Lifecycle.State.CREATED)
    }

    @CallSuper
    final override fun onViewRecycled(holder: LifecycleViewHolder) {
        super.onViewRecycled(holder)
        boundHolders.remove(holder.selfRef)
        Log.d("LifeAdapter2", "recycled() called")
        holder.updateCurrentState(Lifecycle.State.CREATED)
        with(holder.binding) {
            // Recycled rows lose their owner and variables, so the next bind starts from an empty
            // binding.
            setLifecycleOwner(null)
            unbind()
            setVariable(6, null)
            setVariable(7, null)
            setVariable(4, null)
            setVariable(8, null)
            setVariable(5, null)
        }
    }

    @CallSuper
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        // The inflater from the first parent is reused for every later row.
        val binding =
                createBinding(viewType,
                        inflater ?: LayoutInflater.from(parent.context).also { inflater = it },
                        parent)
        return LifecycleViewHolder(binding)
    }

    /**
     * Must return a binding for viewType; the holder keeps it, and onBindViewHolder sets the row
     * variables on it.
     */
    protected abstract fun createBinding(viewType: Int,
                                         inflater: LayoutInflater,
                                         parent: ViewGroup): ViewDataBinding
}
