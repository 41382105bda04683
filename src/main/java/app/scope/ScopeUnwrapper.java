/*
 * Wraps a scope supplier. Each call asks the delegate for a MemberScope and, if it is an
 * AbstractScopeAdapter, returns the scope from the adapter's a(); otherwise it returns the scope
 * itself. Only one layer is unwrapped.
 */
package app.scope;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class ScopeUnwrapper implements Function0<MemberScope> {
    public final Function0<MemberScope> delegate;

    public ScopeUnwrapper(Function0<MemberScope> scopeProvider) {
        this.delegate = scopeProvider;
    }

    @Override
    public final MemberScope invoke() {
        MemberScope result = this.delegate.invoke();
        if (result instanceof AbstractScopeAdapter) {
            return ((AbstractScopeAdapter) result).a();
        }
        return result;
    }
}
