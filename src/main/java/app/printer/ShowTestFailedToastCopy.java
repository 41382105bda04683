/*
 * Behaves the same as ShowTestFailedToast: each run shows a short "Test Failed" toast through the
 * context given to the constructor.
 */
package app.printer;

import android.content.Context;
import android.widget.Toast;

public final class ShowTestFailedToastCopy implements Runnable {
  public final Context context;

  public ShowTestFailedToastCopy(Context context) {
      this.context = context;
   }

  @Override
  public void run() {
      // Call from a thread with a Looper.
      Toast.makeText(this.context, "Test Failed", Toast.LENGTH_SHORT).show();
   }
}
