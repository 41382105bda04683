package app.util2;

import android.view.View;

import java.util.List;

import app.receipt3.ReceiptsViewModel2;
import mk.ebar.management.data.model.OrderProviderType;

public final class ViewRunnable implements Runnable {
    /**
     * Selects the behavior in run; only 0 is distinguished.
     */
    public final int action;
    public final View view;

    public ViewRunnable(int i, View view) {
        this.action = i;
        this.view = view;
    }

    // Action 0 hides the view; any other action re-enables it.
    @Override
    public final void run() {
        View view = this.view;
        switch (this.action) {
            case 0:
                // View.GONE: the view also stops taking layout space.
                view.setVisibility(View.GONE);
                return;
            default:
                List<OrderProviderType> list = ReceiptsViewModel2.PROVIDER_ORDER;
                view.setEnabled(true);
                return;
        }
    }
}
