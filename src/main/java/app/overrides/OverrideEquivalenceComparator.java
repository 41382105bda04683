/*
 * Holds one shared two-argument function over declaration descriptors that answers false for any
 * pair; both arguments are cast first, so a non-descriptor argument throws ClassCastException
 * instead.
 */
package app.overrides;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public final class OverrideEquivalenceComparator implements Function2 {
    public static final OverrideEquivalenceComparator INSTANCE = new OverrideEquivalenceComparator();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DeclarationDescriptor first = (DeclarationDescriptor) obj;
        DeclarationDescriptor second = (DeclarationDescriptor) obj2;
        return false;
    }
}
