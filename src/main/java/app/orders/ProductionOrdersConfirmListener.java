/*
 * Confirm button listener that marks ProductionOrdersActivity as paused and resets the order
 * filter's from and to bounds to 0. After 300 ms it posts DelayedActionRunnable on the main
 * thread.
 */
package app.orders;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import mk.ebar.management.ui.pos.ProductionOrdersActivity;

public final class ProductionOrdersConfirmListener implements DialogInterface.OnClickListener {

    public final ProductionOrdersActivity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProductionOrdersActivity productionOrdersActivity = this.activity;
        productionOrdersActivity.paused = true;
        productionOrdersActivity.getViewModel().orderViewModel.getFilter().setFrom(0L);
        productionOrdersActivity.getViewModel().orderViewModel.getFilter().setTo(0L);
        // The handler uses the main looper whatever thread calls it, and the activity is already
        // marked paused before the runnable fires.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunnable(productionOrdersActivity, 0), 300L);
    }

    public ProductionOrdersConfirmListener(ProductionOrdersActivity productionOrdersActivity) {
        this.activity = productionOrdersActivity;
    }
}
