/*
 * Dialog button listener that passes its order to OrderActionsListener.cancelOrder;
 * OrderLongClickListener attaches it as the negative button, which only employees allowed to
 * cancel orders see.
 */
package app.orders;

import android.content.DialogInterface;

import app.receipt.OrderActionsListener;
import mk.ebar.management.data.model.Order;

public final class OrderCancelClickListener implements DialogInterface.OnClickListener {

    public final OrderActionsListener listener;

    public final Order order;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.listener.cancelOrder(this.order);
    }

    public OrderCancelClickListener(OrderActionsListener orderActionsListener, Order order) {
        this.listener = orderActionsListener;
        this.order = order;
    }
}
