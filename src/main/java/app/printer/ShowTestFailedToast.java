/*
 * Runnable that shows a short "Test Failed" toast through the context passed to its constructor;
 * each run shows a new toast.
 */
package app.printer;

import android.content.Context;
import android.widget.Toast;

public final class ShowTestFailedToast implements Runnable {
  public final Context context;

  public ShowTestFailedToast(Context context) {
      this.context = context;
   }

  @Override
  public void run() {
      // Call from a thread with a Looper.
      Toast.makeText(this.context, "Test Failed", Toast.LENGTH_SHORT).show();
   }
}
