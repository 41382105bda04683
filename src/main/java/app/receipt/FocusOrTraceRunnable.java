/*
 * Runnable whose behavior is picked by kind: kind 0 moves focus to the held floating action
 * button, and every other kind throws IllegalArgumentException.
 */
package app.receipt;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FocusOrTraceRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public FocusOrTraceRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // For kind 0 the target must be a FloatingActionButton, or the cast throws.
                FloatingActionButton floatingActionButton = (FloatingActionButton) this.target;
                floatingActionButton.requestFocus();
                return;
            default:
                throw new IllegalArgumentException("kind");
        }
    }
}
