/*
 * Three-argument function singleton that ignores all of its arguments and returns Unit.INSTANCE,
 * giving a no-op callback wherever a Function3 is required.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ConstantUnitFunction3 implements Function3 {
    public static final ConstantUnitFunction3 INSTANCE = new ConstantUnitFunction3();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return Unit.INSTANCE;
    }
}
