/*
 * Function0 that produces a MemberScope on demand: each invoke reads the holder's b and c fields
 * afresh, calls b with c, and casts the result to MemberScope.
 */
package app.scope2;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class MemberScopeProvider implements Function0<MemberScope> {
    public final ScopesHolderForClass holder;

    public MemberScopeProvider(ScopesHolderForClass holder) {
        this.holder = holder;
    }

    @Override
    public final MemberScope invoke() {
        return (MemberScope) this.holder.b.invoke(this.holder.c);
    }
}
