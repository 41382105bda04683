/*
 * Runnable that sets the held view enabled again when it is run, so a disabled view can be turned
 * back on at a later point.
 */
package app.orders;

import android.view.View;

public final class EnableViewRunnable implements Runnable {

    public final View view;

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setEnabled(true);
    }

    public EnableViewRunnable(View view) {
        this.view = view;
    }
}
