/*
 * Runnable that shows a short "Test print done" toast through the context passed to its
 * constructor; each run shows a new toast.
 */
package app.printer;

import android.content.Context;
import android.widget.Toast;

public final class ShowPrintDoneToast implements Runnable {
  public final Context context;

  public ShowPrintDoneToast(Context context) {
      this.context = context;
   }

  @Override
  public void run() {
      // Call from a thread with a Looper.
      Toast.makeText(this.context, "Test print done", Toast.LENGTH_SHORT).show();
   }
}
