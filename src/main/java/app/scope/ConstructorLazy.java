/*
 * Kotlin reflection lazy value chosen by kind. Kind 0 builds a TypeSubstitutor from the
 * substitutor's own substitution. Kind 1 wraps a type constructor's b() in
 * AbstractTypeConstructor.b_2. Any other kind maps each constructor descriptor of a KClassImpl to
 * a KFunctionImpl.
 */
package app.scope;

import app.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.KFunctionImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public final class ConstructorLazy implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ConstructorLazy(Object a, int i) {
        this.kind = i;
        this.target = a;
    }

    @Override
    public final Object invoke() {
        Object a = this.target;
        switch (this.kind) {
            case 0:
                TypeSubstitution substitution = ((TypeSubstitutor) a).g();
                // getClass() throws NullPointerException if the substitution is null, before e()
                // runs.
                substitution.getClass();
                return TypeSubstitutor.e(substitution);

            case 1:
                return new AbstractTypeConstructor.b_2(((AbstractTypeConstructor) a).b());

            default:
                KProperty[] properties = KClassImpl.Data.t;
                final KClassImpl kClassImpl = (KClassImpl) a;
                Iterable iterable = (Iterable) kClassImpl.d();
                // The list is presized through collectionSizeOrDefault, with 10 as the default. It
                // follows the iterable's order, and an empty source gives an empty list.
                Collection destination = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (final Object item : iterable) {
                    // Each constructor becomes a function bound to this class, so the result has
                    // one entry per descriptor.
                    KFunctionImpl kFunctionImpl = new KFunctionImpl(kClassImpl, (ConstructorDescriptor) item);
                    destination.add(kFunctionImpl);
                }
                return destination;
        }
    }
}
