/*
 * Shared stateless function, used through INSTANCE, that ignores its argument's value and returns
 * a new AbstractTypeConstructor.b_2 wrapping a one-element list of ErrorUtils.d.
 */
package app.types.support;

import java.util.Collection;

import app.collections.ListUtils;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class ErrorSupertypesFactory implements Function1 {
    public static final ErrorSupertypesFactory INSTANCE = new ErrorSupertypesFactory();

    public ErrorSupertypesFactory() {
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        ErrorUtils.a.getClass();
        Collection d = (Collection) ListUtils.listOf(ErrorUtils.d);
        AbstractTypeConstructor.b_2 result = new AbstractTypeConstructor.b_2(d);
        return result;
    }
}
