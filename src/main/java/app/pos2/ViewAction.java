/*
 * Runs one of two actions on a view, chosen by kind. Kind 0 smooth-scrolls a RecyclerView to its
 * first position, and any other kind plays a heartbeat pulse.
 */
package app.pos2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import mk.ebar.management.ui.views.HeartBeatHighlight;

public final class ViewAction implements Runnable {
    public final int kind;
    public final View view;

    public ViewAction(int i, View view) {
        this.kind = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        switch (this.kind) {
            // For kind 0 the view must be a RecyclerView, and for every other kind a
            // HeartBeatHighlight, or the cast throws ClassCastException.
            case 0:
                ((RecyclerView) view).smoothScrollToPosition(0);
                return;
            default:
                int i = HeartBeatHighlight.DEFAULT_STATE;
                HeartBeatHighlight heartBeatHighlight = (HeartBeatHighlight) view;
                // The view animates to full opacity and 1.2 times its scale over 200 ms, and then
                // HeartBeatEndAction runs on the same view.
                heartBeatHighlight.animate().alpha(1.0f).scaleX(1.2f).scaleY(1.2f).setDuration(200L).withEndAction(new HeartBeatEndAction(heartBeatHighlight));
                return;
        }
    }
}
