/*
 * Click listener that sends its single order through OrderViewModel.sendOrder; the order and the
 * view model are fixed when the listener is built.
 */
package app.orders;

import android.view.View;

import app.pos.OrderViewModel;
import mk.ebar.management.data.model.Order;

public final class OrderClickListener implements View.OnClickListener {

    public final OrderViewModel orderViewModel;

    public final Order order;

    public OrderClickListener(OrderViewModel orderViewModel, Order order) {
        this.orderViewModel = orderViewModel;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.orderViewModel.sendOrder(this.order);
    }
}
