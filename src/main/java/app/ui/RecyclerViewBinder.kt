/*
 * Binding-adapter glue that puts a list and an adapter onto a RecyclerView. setupRecyclerView
 * diffs the list into the adapter, installs the adapter and fragment manager only when the adapter
 * is new to the view, and then keeps a grid layout as it is, resets a linear one, or creates a
 * linear layout manager. The wrappers under other names and the top-level function forward to it
 * unchanged.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util2.setupRecycledViewPool
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.ui.views.WrappableGridLayoutManager

object RecyclerViewBinder {
    @JvmStatic
    fun setupRecyclerView(
            view: RecyclerView,
            items: List<*>?,
            itemAdapter: LifecycleItemAdapter<*>?,
            spanCount: Int?,
            fragmentManager: FragmentManager?) {
        // The generated bindings hand over their own adapter subclasses and lists of their rows.
        @Suppress("UNCHECKED_CAST") val list = items as List<UniqueItem>?
        @Suppress("UNCHECKED_CAST") val adapter = itemAdapter as LifecycleItemAdapter<UniqueItem>?
        if (list == null || adapter == null) {
            // A null list or adapter removes any adapter, which empties the view.
            view.adapter = null
        } else {
            // The diff runs before installing, so a new adapter starts with the list already in
            // place.
            val delta = adapter.replaceItems(list)
            if (view.adapter != adapter) {
                // The fragment manager is handed over only on first install, and a null one keeps
                // the adapter's current value.
                fragmentManager?.let { adapter.fragmentManager = it }
                view.adapter = adapter
            } else if (delta != 0) (view.layoutManager as? StaggeredGridLayoutManager)?.invalidateSpanAssignments()
            // spanCount becomes an orientation: null gives 1, negatives give 0 and values above 1
            // are capped at 1, so 3 gives 1 (VERTICAL) and -2 gives 0 (HORIZONTAL).
            val intSpanCount = spanCount ?: 1
            val requestedSpanCount = if (intSpanCount < 0) 0 else intSpanCount
            val consumeSpanCount = if (requestedSpanCount > 1) 1 else requestedSpanCount
            val layoutManager = view.layoutManager
            if (layoutManager != null) {
                // GridLayoutManager is a LinearLayoutManager, so it must be matched first or the
                // linear branch would reset it.
                when (layoutManager) {
                    is GridLayoutManager -> return
                    is WrappableGridLayoutManager -> return
                    is StaggeredGridLayoutManager -> return
                    is LinearLayoutManager -> {
                        // Existing linear managers return here, so they skip the view pool setup
                        // below.
                        layoutManager.reverseLayout = false
                        layoutManager.orientation = consumeSpanCount
                        return
                    }
                }
            } else {
                view.layoutManager = LinearLayoutManager(view.context, consumeSpanCount, false)
            }
            // Reached only with a freshly created manager or a layout manager of a type not
            // matched above.
            view.setupRecycledViewPool(adapter::class)
        }
    }

    // The names some bindings call it by.
    @JvmStatic
    fun bindItems(view: RecyclerView, list: List<*>?, adapter: LifecycleItemAdapter<*>?, spanCount: Int?, fragmentManager: FragmentManager?) =
        setupRecyclerView(view, list, adapter, spanCount, fragmentManager)

    @JvmStatic
    fun setItems(view: RecyclerView, list: List<*>?, adapter: LifecycleItemAdapter<*>?, spanCount: Int?, fragmentManager: FragmentManager?) =
        setupRecyclerView(view, list, adapter, spanCount, fragmentManager)

    @JvmStatic
    fun bind(view: RecyclerView, list: List<*>?, adapter: LifecycleItemAdapter<*>?, spanCount: Int?, fragmentManager: FragmentManager?) =
        setupRecyclerView(view, list, adapter, spanCount, fragmentManager)
}

/** RecyclerViewBinder.setupRecyclerView for callers that import it as a function. */
fun setupRecyclerView(
    view: RecyclerView,
    list: List<*>?,
    adapter: LifecycleItemAdapter<*>?,
    spanCount: Int?,
    fragmentManager: FragmentManager?
) = RecyclerViewBinder.setupRecyclerView(view, list, adapter, spanCount, fragmentManager)
