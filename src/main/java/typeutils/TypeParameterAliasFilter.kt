/*
 * Tells whether a type's constructor comes from a type parameter declared inside a type alias. A
 * missing descriptor, any other descriptor kind, or a parameter owned by anything else gives
 * false.
 */
package typeutils

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

internal object TypeParameterAliasFilter : Function1<UnwrappedType, Boolean> {
    override fun invoke(type: UnwrappedType): Boolean {
        val descriptor = type.constructor.declarationDescriptor
        return when {
            descriptor == null -> false
            descriptor !is TypeParameterDescriptor -> false
            descriptor.containingDeclaration is TypeAliasDescriptor -> true
            else -> false
        }
    }
}
