/*
 * Click listener that launches MarkOrderedCoroutine for its order and OrderViewModel as a job
 * named setOrderButtonText-ordered. The click handler does no work of its own beyond starting that
 * job.
 */
package app.orders;

import android.view.View;

import app.pos.OrderViewModel;
import app.util2.AppUtils;
import mk.ebar.management.data.model.Order;

public final class OrderButtonTextClickListener implements View.OnClickListener {

    public final OrderViewModel orderViewModel;

    public final Order order;

    public OrderButtonTextClickListener(OrderViewModel orderViewModel, Order order) {
        this.orderViewModel = orderViewModel;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.launchOnIoNamed("setOrderButtonText-ordered", new MarkOrderedCoroutine(this.orderViewModel, this.order, null));
    }
}
