/*
 * Maps an OrderItem, passed in as a plain Object, to its product name.
 */
package mk.ebar.management.data.model;

import kotlin.jvm.functions.Function1;

public final class OrderItemFunction implements Function1 {

    @Override
    public final Object invoke(Object item) {
        return ((OrderItem) item).getProductName();
    }
}
