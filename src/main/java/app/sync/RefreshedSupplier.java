package app.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.order.edit.OrderItemClickHandler;
import app.order.edit.OrderItemEventsListener;

/**
 * Kind 0 is log text, kind 1 builds an order-item listener; nothing creates another kind (it read
 * a library's compressed content).
 */
public final class RefreshedSupplier implements Function0 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Unit prints as "kotlin.Unit", so the text reads "refreshed kotlin.Unit".
                return "refreshed " + ((Unit) this.target);
            case 1:
                OrderItemClickHandler orderItemClickHandler = (OrderItemClickHandler) this.target;
                // A new listener is built on each invoke from the handler's current pos and order.
                return new OrderItemEventsListener(orderItemClickHandler.getPos(), orderItemClickHandler.getOrder());
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    public RefreshedSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
