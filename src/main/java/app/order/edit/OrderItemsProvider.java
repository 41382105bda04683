/*
 * Supplies an OrderItemsFragmentAdapter for the current order of the edit state.
 */
package app.order.edit;

import app.pos.OrderViewModel;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.data.model.Order;

public final class OrderItemsProvider implements Function0 {
    public final OrderEditViewModel state;
    public final OrderViewModel owner;

    public OrderItemsProvider(OrderEditViewModel vm, OrderViewModel owner) {
        this.state = vm;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Order order = state.getOrder();
        // With no order the result is null; otherwise each call builds a new adapter.
        if (order != null) {
            return new OrderItemsFragmentAdapter(owner, order);
        }
        return null;
    }
}
