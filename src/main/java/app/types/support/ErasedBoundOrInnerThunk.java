/*
 * Lazily builds one of two values chosen by kind. Kind 0 yields ErrorUtils.c with
 * ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND and the target eraser's toString() text, and any other
 * kind yields a new a_2 inner object of the target KPackageImpl.
 */
package app.types.support;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class ErasedBoundOrInnerThunk implements Function0 {
    public final Object target;
    public final int kind;

    public ErasedBoundOrInnerThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        // The target is cast only here, so a kind that does not match the target's class throws
        // ClassCastException on invoke, not at construction.
        switch (this.kind) {
            case 0:
                TypeParameterUpperBoundEraser.Companion companion = TypeParameterUpperBoundEraser.d;
                TypeParameterUpperBoundEraser eraser = (TypeParameterUpperBoundEraser) target;
                String name = eraser.toString();
                return ErrorUtils.c(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, name);
            default:
                // Static field read that triggers class initialization.
                int mark = KPackageImpl.f;
                KPackageImpl packageImpl = (KPackageImpl) target;
                return packageImpl.new a_2();
        }
    }
}
