/*
 * Callbacks for cancelling or reordering a single order, plus access to the order view model.
 */
package app.receipt;

import app.pos.OrderViewModel;

import mk.ebar.management.data.model.Order;

public interface OrderActionsListener {

    OrderViewModel getPosRepository();

    void cancelOrder(Order order);

    void onOrderAgainClick(Order order);

}
