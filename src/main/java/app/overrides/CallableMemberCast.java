/*
 * Returns its argument cast to CallableMemberDescriptor; null passes through, and any other
 * non-descriptor throws ClassCastException.
 */
package app.overrides;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class CallableMemberCast implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object descriptor) {
        return (CallableMemberDescriptor) descriptor;
    }
}
