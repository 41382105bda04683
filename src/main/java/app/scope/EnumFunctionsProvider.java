/*
 * Supplies, on each call, a two-element list of function descriptors that DescriptorFactory f and
 * g build from the static enum scope's b, in that order.
 */
package app.scope;

import app.collections.ListUtils2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.StaticScopeForKotlinEnum;

public final class EnumFunctionsProvider implements Function0<List<? extends SimpleFunctionDescriptor>> {
    public final StaticScopeForKotlinEnum scope;

    public EnumFunctionsProvider(StaticScopeForKotlinEnum staticScope) {
        this.scope = staticScope;
    }

    @Override
    public final List<? extends SimpleFunctionDescriptor> invoke() {
        StaticScopeForKotlinEnum scope = this.scope;
        // A new array and list are built on every invoke, and nothing is kept between calls.
        return ListUtils2.toList(new SimpleFunctionDescriptor[]{
            DescriptorFactory.f(scope.b),
            DescriptorFactory.g(scope.b)
        });
    }
}
