/*
 * Scrolls a RecyclerView back to its first position when run, so the jump can be posted to happen
 * later.
 */
package app.receipts.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopTask implements Runnable {
    public final RecyclerView recyclerView;

    public ScrollToTopTask(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        this.recyclerView.scrollToPosition(0);
    }
}
