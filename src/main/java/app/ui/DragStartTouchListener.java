/*
 * Touch listener on a list row that starts dragging the row when a finger goes down. It records
 * the row's item as the adapter's current item and then hands the view holder to the adapter's
 * ItemTouchHelper. It always returns false, so the touch still reaches the view's other handlers.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import mk.ebar.management.data.model.UniqueItem;

public final class DragStartTouchListener implements View.OnTouchListener {
    public final DragSwipeAdapter<?> touchHelper;
    public final LifecycleViewHolder viewHolder;

    public DragStartTouchListener(DragSwipeAdapter<?> swipeAdapter, LifecycleViewHolder lifecycleViewHolder) {
        this.touchHelper = swipeAdapter;
        this.viewHolder = lifecycleViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Integer num;
        if (motionEvent != null) {
            num = Integer.valueOf(motionEvent.getActionMasked());
        } else {
            num = null;
        }
        // Only ACTION_DOWN starts a drag; a null event or any other action is ignored.
        if (num != null && num.intValue() == MotionEvent.ACTION_DOWN && this.viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            DragSwipeAdapter swipeAdapter = this.touchHelper;
            // The position check above keeps NO_POSITION, reported by a holder no longer bound to
            // a row, out of this list lookup. The current item is recorded before startDrag, so it
            // is already set when the drag begins.
            swipeAdapter.setCurrentItem((UniqueItem) swipeAdapter.getItems().get(this.viewHolder.getAdapterPosition()));
            swipeAdapter.getItemTouchHelper().startDrag(this.viewHolder);
        }
        return false;
    }
}
