package reflect.types;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

/**
 * Stateless singleton function that maps a Kotlin reflection value-parameter descriptor to its
 * type; any other argument fails the cast with ClassCastException.
 */
public final class ParameterTypeGetter implements Function1 {
    public static final ParameterTypeGetter INSTANCE = new ParameterTypeGetter();

    @Override
    public final Object invoke(Object parameter) {
        return ((ValueParameterDescriptor) parameter).getType();
    }
}
