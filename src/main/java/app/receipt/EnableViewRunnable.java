/*
 * Runnable that sets the held view enabled when it runs.
 */
package app.receipt;

import android.view.View;

public final class EnableViewRunnable
implements Runnable {
   public final View view;

   public EnableViewRunnable(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      this.view.setEnabled(true);
   }
}
