/*
 * No-argument function that clears an order's comment by setting it to the empty string through
 * OrderViewModel, returning Unit so it fits Kotlin callback slots.
 */
package app.orders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.pos.OrderViewModel;
import mk.ebar.management.data.model.Order;

public final class OrderClearFunction implements Function0<Unit> {

    public final OrderViewModel orderViewModel;

    public final Order order;

    public OrderClearFunction(OrderViewModel orderViewModel, Order order) {
        this.orderViewModel = orderViewModel;
        this.order = order;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.orderViewModel.setOrderComment(this.order, "");
        return Unit.INSTANCE;
    }
}
