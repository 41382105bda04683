/*
 * Adapter base for lists whose rows are reordered by dragging a view with the id drag. An
 * ItemTouchHelper follows the adapter's attachment to a RecyclerView. While a row is dragged,
 * onMove reorders items and notifies the move. When the row is let go, clearView passes
 * currentItem and the whole new list to onItemsUpdated.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import mk.ebar.management.R
import mk.ebar.management.data.model.UniqueItem

abstract class DragSwipeAdapter<T : UniqueItem>(
    itemEventsListener: ItemEventListener<T>?,
    horizontal: Boolean = false,
    vertical: Boolean = true
) : LifecycleItemAdapter<T>(itemEventsListener, emptyList()) {
    /**
     * With the defaults (vertical, not horizontal) this is UP or DOWN; with both false, no drag
     * direction is allowed.
     */
    val dragFlags = (if (vertical) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0) or
        (if (horizontal) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0)

    val itemTouchHelper = ItemTouchHelper(DragSwipeCallback())
    var currentItem: T? = null

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        with(super.onCreateViewHolder(parent, viewType)) {
            // Only rows whose layout has a drag view get the touch listener that starts a drag.
            itemView.findViewById<View?>(R.id.drag)?.setOnTouchListener(DragStartTouchListener(this@DragSwipeAdapter, this))
            return this
        }
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        itemTouchHelper.attachToRecyclerView(null)
    }

    abstract fun onItemsUpdated(item: T, items: List<T>)

    private inner class DragSwipeCallback : ItemTouchHelper.Callback() {
        // Drag only, no swipe
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = makeMovementFlags(dragFlags, 0)

        // The dragged row takes the target's place; the new order is handed on when it is dropped.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // A new list is built and assigned at each step. Moving from 0 to 2 in [A, B, C]
            // removes A to give [B, C], then inserts it at 2 to give [B, C, A].
            items = items.toMutableList().apply { add(to, removeAt(from)) }
            notifyItemMoved(from, to)
            return true
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            currentItem?.let { onItemsUpdated(it, items) }
            // Clearing it stops a later clearView from reporting the same drag again.
            currentItem = null
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }
}
