package app.receipts.ui;

import android.view.View;

public final class ViewVisibilityTask implements Runnable {
    public final int mode;
    public final View view;

    public ViewVisibilityTask(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        // Mode 0 re-enables the view. Any other mode sets View.GONE, which frees its layout
        // space.
        switch (mode) {
            default: {
                view.setVisibility(View.GONE);
                return;
            }
            case 0:
        }
        view.setEnabled(true);
    }
}
