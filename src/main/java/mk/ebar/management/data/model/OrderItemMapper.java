/*
 * Wraps describeOrderItem as a Kotlin one-argument function that casts each argument to OrderItem
 * before describing it.
 */
package mk.ebar.management.data.model;

import kotlin.jvm.functions.Function1;

public final class OrderItemMapper implements Function1 {
    @Override
    public final Object invoke(Object it) {
        return OrderKt.describeOrderItem((OrderItem) it);
    }
}
