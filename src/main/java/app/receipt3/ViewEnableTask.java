/*
 * A Runnable that calls setEnabled(true) on the view captured at construction. Because it touches
 * a View, it has to run on the main thread, for example through View.post.
 */
package app.receipt3;

import android.view.View;

import java.util.List;

import mk.ebar.management.data.model.OrderProviderType;

// Re-enables a view.
public final class ViewEnableTask implements Runnable {
    public final View view;

    public ViewEnableTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        List<OrderProviderType> list = ReceiptsViewModel2.PROVIDER_ORDER;
        view.setEnabled(true);
    }
}
