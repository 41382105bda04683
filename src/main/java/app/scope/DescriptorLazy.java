/*
 * Reflection lazy value chosen by kind. Kind 0 gives a one-element list holding
 * DescriptorFactory.e of the enum scope's b when the scope's flag c is set, and an empty list
 * otherwise. Any other kind returns fqName.a.a from a KClassImpl's ClassId, or null.
 */
package app.scope;

import app.collections.ListUtils2;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.StaticScopeForKotlinEnum;

public final class DescriptorLazy implements Function0<Object> {
    public final int kind;
    public final Object target;

    public DescriptorLazy(Object target, int descriptorType) {
        this.kind = descriptorType;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                StaticScopeForKotlinEnum staticScope = (StaticScopeForKotlinEnum) target;
                return staticScope.c
                    ? ListUtils2.singletonList(DescriptorFactory.e(staticScope.b))
                    : EmptyList.INSTANCE;

            default:
                KProperty<Object>[] properties = KClassImpl.Data.t;
                KClassImpl kClassImpl = (KClassImpl) target;

                Class<?> javaClass = kClassImpl.d;
                boolean isAnonymous = javaClass.isAnonymousClass();
                // Anonymous Java classes yield null before the class id is read.
                if (isAnonymous) {
                    return null;
                }

                ClassId classId = kClassImpl.p();
                // A class id whose flag c is set also yields null, so only ids with c unset reach
                // the FqName step.
                if (classId.c) {
                    return null;
                }

                FqName fqName = classId.a();
                return fqName.a.a;
        }
    }
}
