/*
 * Runnable that jumps the held RecyclerView to position 0, without the animation
 * smoothScrollToPosition would give.
 */
package app.receipt;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopRunnable
implements Runnable {
   public final RecyclerView recyclerView;

   public ScrollToTopRunnable(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   @Override
   public final void run() {
      this.recyclerView.scrollToPosition(0);
   }
}
