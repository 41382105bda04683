/*
 * Treats a long press like a click by forwarding the view to a click listener.
 */
package app.util2;

import android.view.View;

public final class LongClickAdapter implements View.OnLongClickListener {
    public final View.OnClickListener clickListener;

    public LongClickAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.clickListener.onClick(view);
        // Returning true marks the long press as consumed, so no other long-click handling runs
        // for it.
        return true;
    }
}
