package app.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import mk.ebar.management.data.model.UniqueItem;

/**
 * Starts a drag when a finger first touches the view instead of waiting for a long press.
 */
public final class DragStartTouchListener implements View.OnTouchListener {
    public final DragSwipeAdapter<?, ?> touchHelper;
    public final LifecycleViewHolder viewHolder;

    public DragStartTouchListener(DragSwipeAdapter<?, ?> swipeAdapter, LifecycleViewHolder lifecycleViewHolder) {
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
        // Only ACTION_DOWN (0) starts a drag; a null event or any other action is ignored.
        if (num != null && num.intValue() == 0) {
            DragSwipeAdapter<?, ?> swipeAdapter = this.touchHelper;
            // The touched item is recorded before the drag begins, looked up by the holder's
            // current adapter position.
            swipeAdapter.currentItem = (UniqueItem) swipeAdapter.items.get(this.viewHolder.getAdapterPosition());
            // Repeats ItemTouchHelper's own drag-start checks: dragging must be enabled, and the
            // holder must be a child of this RecyclerView.
            ItemTouchHelper helper = swipeAdapter.itemTouchHelper;
            RecyclerView.ViewHolder holder = this.viewHolder;
            RecyclerView recyclerView = helper.r;
            ItemTouchHelper.Callback callback = helper.m;
            // Drag flags occupy the third byte of the absolute movement flags.
            if ((ItemTouchHelper.Callback.b(callback.f(recyclerView, holder), recyclerView.getLayoutDirection()) & 16711680) != 0) {
                if (holder.itemView.getParent() != helper.r) {
                    Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                } else {
                    VelocityTracker velocityTracker = helper.t;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    // A new velocity tracker replaces any tracker left over from an earlier
                    // gesture.
                    helper.t = VelocityTracker.obtain();
                    helper.h = 0.0f;
                    helper.i = 0.0f;
                    helper.n(holder, 2);
                }
            } else {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            }
        }
        // Returning false lets the touch continue to the view's normal handling.
        return false;
    }
}
