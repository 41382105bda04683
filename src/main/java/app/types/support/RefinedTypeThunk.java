/*
 * Defers a type refinement: each invoke reads the lazy type's c function again, casts its result
 * to KotlinTypeMarker and returns refiner.f applied to it.
 */
package app.types.support;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public final class RefinedTypeThunk implements Function0 {
    public final KotlinTypeRefiner refiner;
    public final LazyWrappedType lazyType;

    public RefinedTypeThunk(KotlinTypeRefiner refiner, LazyWrappedType lazyType) {
        this.refiner = refiner;
        this.lazyType = lazyType;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so repeated invokes repeat both calls.
        KotlinTypeMarker marker = (KotlinTypeMarker) this.lazyType.c.invoke();
        return this.refiner.f(marker);
    }
}
