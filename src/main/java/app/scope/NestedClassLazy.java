/*
 * Reflection lazy value chosen by kind. Kind 0 passes the result of ResolutionScope.DefaultImpls.a
 * on a SubstitutingScope's inner scope b to that scope's own a. Any other kind lists a class's
 * inner classes as KClassImpl objects. It does this in two passes: first it drops descriptors that
 * DescriptorUtils.m accepts, then it keeps only class descriptors whose Java class UtilKt.k can
 * resolve.
 */
package app.scope;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.SubstitutingScope;

public final class NestedClassLazy implements Function0<Object> {
    public final int kind;
    public final Object target;

    public NestedClassLazy(Object a, int i) {
        this.kind = i;
        this.target = a;
    }

    @Override
    public final Object invoke() {
        Object a = this.target;
        switch (this.kind) {
            case 0:
                return ((SubstitutingScope) a).a(ResolutionScope.DefaultImpls.a(((SubstitutingScope) a).b, null, 3));

            default:
                KProperty[] properties = KClassImpl.Data.t;
                // The source is the inner-classes scope of the class descriptor that the data's
                // a() returns.
                Iterable iterable = (Iterable) ResolutionScope.DefaultImpls.a(((KClassImpl.Data) a).a().getUnsubstitutedInnerClassesScope(), null, 3);
                final Collection destination = new ArrayList();
                for (final Object element : iterable) {
                    DeclarationDescriptor declarationDescriptor = (DeclarationDescriptor) element;
                    // Only descriptors for which DescriptorUtils.m returns false go on to the
                    // second pass, and that pass keeps their order.
                    if (!DescriptorUtils.m(declarationDescriptor)) {
                        destination.add(element);
                    }
                }
                Collection arrayList2 = new ArrayList();
                for (final DeclarationDescriptor item : (Iterable<DeclarationDescriptor>) destination) {
                    ClassDescriptor classDescriptor;
                    boolean z = item instanceof ClassDescriptor;
                    // Non-class descriptors, and class descriptors for which UtilKt.k returns
                    // null, are skipped without error, so the result can be shorter than the
                    // filtered list or empty.
                    if (!z) {
                        classDescriptor = null;
                    } else {
                        classDescriptor = (ClassDescriptor) item;
                    }
                    Class javaClass = null;
                    if (classDescriptor != null) {
                        javaClass = UtilKt.k(classDescriptor);
                    }
                    KClassImpl kClassImpl2 = null;
                    if (javaClass != null) {
                        // Each resolved Java class gets a new KClassImpl; none is reused here.
                        kClassImpl2 = new KClassImpl(javaClass);
                    }
                    if (kClassImpl2 != null) {
                        arrayList2.add(kClassImpl2);
                    }
                }
                return arrayList2;
        }
    }
}
