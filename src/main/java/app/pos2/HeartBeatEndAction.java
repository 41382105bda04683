package app.pos2;

import mk.ebar.management.ui.views.HeartBeatHighlight;

/** The second half of a beat: the marker shrinks back to its size over 200 ms, then beats again. */
public final class HeartBeatEndAction implements Runnable {
    public final HeartBeatHighlight view;

    public HeartBeatEndAction(HeartBeatHighlight view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).withEndAction(view::beat);
    }
}
