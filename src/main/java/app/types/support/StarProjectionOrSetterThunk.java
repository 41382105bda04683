/*
 * Lazily builds one of two values chosen by kind. Kind 0 returns StarProjectionImplKt.b applied to
 * the target star projection's a field, and every other kind returns a new
 * KMutableProperty2Impl.Setter for the target property.
 */
package app.types.support;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KMutableProperty2Impl;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt;

public final class StarProjectionOrSetterThunk implements Function0 {
    public final Object target;
    public final int kind;

    public StarProjectionOrSetterThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        // The target is cast only on invoke, so a kind that does not match its class fails here
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                StarProjectionImpl star = (StarProjectionImpl) target;
                return StarProjectionImplKt.b(star.a);
            default:
                // Static field read that triggers class initialization.
                int mark = KMutableProperty2Impl.M;
                KMutableProperty2Impl impl = (KMutableProperty2Impl) target;
                return new KMutableProperty2Impl.Setter(impl);
        }
    }
}
