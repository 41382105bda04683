/*
 * Dialog button listener that forwards its order to OrderActionsListener.onOrderAgainClick
 * whatever button index it receives; OrderLongClickListener binds it to the positive button of the
 * order dialog.
 */
package app.orders;

import android.content.DialogInterface;

import app.receipt.OrderActionsListener;
import mk.ebar.management.data.model.Order;

public final class OrderAgainClickListener implements DialogInterface.OnClickListener {

    public final OrderActionsListener listener;

    public final Order order;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.listener.onOrderAgainClick(this.order);
    }

    public OrderAgainClickListener(OrderActionsListener orderActionsListener, Order order) {
        this.listener = orderActionsListener;
        this.order = order;
    }
}
