/*
 * Runnable whose action is picked by kind; only kind 0 does anything, showing a "Test print done"
 * toast, and any other kind returns at once.
 */
package app.printer;

import android.content.Context;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

public final class ToastOrLayoutRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public ToastOrLayoutRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch(this.kind) {
            case 0:
                // For kind 0 the target must be a Context, or the cast throws ClassCastException.
                Toast.makeText((Context)this.target, "Test print done", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
