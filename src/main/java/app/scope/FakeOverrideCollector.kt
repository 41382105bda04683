/*
 * Lists a scope's own members together with the members derived from its supertypes. It collects
 * every callable descriptor from each supertype's member scope, groups them by name and then by
 * whether they are functions, and hands each group to OverridingUtil.e.h with a callback built
 * over result and scope. The returned collection combines result with original.
 */
package app.scope

import app.collections.CollectionUtils

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.`GivenFunctionsMemberScope$createFakeOverrides$4`
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt

class FakeOverrideCollector(val scope: GivenFunctionsMemberScope) : () -> Any? {
    override fun invoke(): Any? {
        val scope = scope
        // Called once and reused for every name group.
        val original = scope.a()
        // The capacity of 3 is only a sizing hint, and the list grows as needed.
        val result = ArrayList<DeclarationDescriptor>(3)
        // All descriptors contributed by the supertypes, with the default kind and name filters.
        val otherProperties = scope.b.typeConstructor.supertypes.flatMap {
            ResolutionScope.DefaultImpls.a(it.memberScope, null, 3) as Iterable<*>
        }
        // Any descriptor that is not callable is dropped before grouping.
        otherProperties.filterIsInstance<CallableMemberDescriptor>()
            .groupBy { it.name }
            .forEach { (name, group) ->
                group.groupBy { it is FunctionDescriptor }.forEach { (isFunction, group) ->
                    val originalFunctions =
                        if (isFunction) original.filter { it.name == name } else emptyList()
                    OverridingUtil.e.h(
                        name, group, originalFunctions, scope.b,
                        `GivenFunctionsMemberScope$createFakeOverrides$4`(result, scope)
                    )
                }
            }
        // The entries of original are appended after the collected ones.
        return CollectionUtils.plus(CollectionsKt.a(result), original)
    }
}
