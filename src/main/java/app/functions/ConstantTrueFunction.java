/*
 * Function1 singleton that ignores its argument and always returns Boolean.TRUE, so it works as an
 * accept-everything predicate.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

public final class ConstantTrueFunction implements Function1 {
    public static final ConstantTrueFunction INSTANCE = new ConstantTrueFunction();

    @Override
    public final Object invoke(Object obj) {
        return Boolean.TRUE;
    }
}
