/*
 * Runnable that scrolls the table list of a dashboard binding to its first item.
 */
package app.receipt;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DashboardBaseBinding;

public final class ScrollListToTopRunnable
implements Runnable {
   public final DashboardBaseBinding screen;

   public ScrollListToTopRunnable(DashboardBaseBinding dashboardBaseBinding) {
      this.screen = dashboardBaseBinding;
   }

   @Override
   public final void run() {
      RecyclerView recyclerView = this.screen.tableList;
      // scrollToPosition jumps there without animation.
      recyclerView.scrollToPosition(0);
   }
}
