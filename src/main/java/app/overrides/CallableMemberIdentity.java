/*
 * Hands back the same object it receives after checking that it is a CallableMemberDescriptor, so
 * a mismatched argument fails with ClassCastException.
 */
package app.overrides;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class CallableMemberIdentity implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object descriptor) {
        return (CallableMemberDescriptor) descriptor;
    }
}
