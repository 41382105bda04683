/*
 * Static helpers that connect a RecyclerView to a BaseLifecycleAdapter. setupRecyclerView prepares
 * the layout manager and sets the fragment manager. setItems diffs the new list against the
 * current one, swaps it in and attaches the adapter if needed. bindAdapter and bindItems cast
 * untyped arguments and delegate to these two.
 */
package app.ui

import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util2.setupRecycledViewPool
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.ui.views.WrappableGridLayoutManager

internal class RecyclerBinder {
    companion object {
        @JvmStatic
        fun <T : UniqueItem> setupRecyclerView(
            view: RecyclerView,
            adapter: BaseLifecycleAdapter<T>?,
            orientation: Int?,
            fragmentManager: FragmentManager?,
            reverseLayout: Boolean?) {

            // A null adapter detaches whatever adapter the view had.
            if (adapter == null) {
                view.adapter = null
                return
            }

            if (fragmentManager != null) adapter.fragmentManager = fragmentManager

            // Horizontal (0) or vertical (1), vertical when not given
            val linearOrientation = (orientation ?: 1).coerceIn(0, 1)

            // Orientation is clamped, so 5 gives 1 and -3 gives 0. The grid branch has to come
            // first because GridLayoutManager extends LinearLayoutManager.
            when (val layoutManager = view.layoutManager) {
                null -> view.layoutManager = LinearLayoutManager(view.context, linearOrientation, reverseLayout ?: false)
                is WrappableGridLayoutManager, is GridLayoutManager, is StaggeredGridLayoutManager -> Unit
                is LinearLayoutManager -> {
                    // An existing linear manager is only reconfigured, and the early return skips
                    // the recycled view pool setup below.
                    layoutManager.reverseLayout = reverseLayout ?: false
                    layoutManager.orientation = linearOrientation
                    return
                }
            }

            view.setupRecycledViewPool(adapter::class)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : UniqueItem> setItems(view: RecyclerView, items: List<T>?, adapter: BaseLifecycleAdapter<T>?) {
            if (items == null || adapter == null) {
                view.adapter = null
                return
            }

            if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)

            adapter.checkNotReleased("setItems")
            Log.d("BaseLifecycleAdapter", "setItems ${adapter.items.size} -> ${items.size}")
            // The diff has to be computed before items is replaced, because ItemDiffCallback reads
            // adapter.items as the old list.
            val diff = DiffUtil.calculateDiff(ItemDiffCallback(adapter as BaseLifecycleAdapter<UniqueItem>, items as List<UniqueItem>))
            // This is the net size change, not the number of removals: 5 old and 3 new rows give
            // 2, 3 and 5 give -2, and either one triggers the span invalidation below.
            val removeCount = adapter.items.size - items.size
            adapter.items = items
            diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
            // A newly attached adapter binds all its rows anyway, so the span invalidation is
            // skipped.
            if (view.adapter != adapter) {
                view.adapter = adapter
                view.setupRecycledViewPool(adapter::class)
                return
            }
            if (removeCount != 0) {
                (view.layoutManager as? StaggeredGridLayoutManager)?.invalidateSpanAssignments()
            }
        }

        // The names the ordering screen's binding calls them by; it hands over its rows untyped.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun bindAdapter(view: RecyclerView, adapter: BaseLifecycleAdapter<*>?, orientation: Int?, fragmentManager: FragmentManager?, reverseLayout: Boolean?) =
            setupRecyclerView(view, adapter as BaseLifecycleAdapter<UniqueItem>?, orientation, fragmentManager, reverseLayout)

        /**
         * The casts are unchecked, so elements aren't verified here; a row that isn't a UniqueItem
         * fails only when it is used as one.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun bindItems(view: RecyclerView, items: List<*>?, adapter: BaseLifecycleAdapter<*>?) =
            setItems(view, items as List<UniqueItem>?, adapter as BaseLifecycleAdapter<UniqueItem>?)
    }
}
