package app.types.support;

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType;
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

/**
 * isMarkedNullable() always answers true. replaceDelegate() rewraps a replacement delegate in this same class, so swapping the
 * delegate keeps that answer.
 */
public final class MarkedNullableType extends DelegatingSimpleTypeImpl {
    public MarkedNullableType(SimpleType delegate) {
        super(delegate);
    }

    @Override
    public final boolean isMarkedNullable() {
        return true;
    }

    @Override
    public final DelegatingSimpleType replaceDelegate(SimpleType delegate) {
        return new MarkedNullableType(delegate);
    }
}
