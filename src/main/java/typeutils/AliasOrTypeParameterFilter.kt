/*
 * Tells whether a type's constructor is declared by a type alias or by a type parameter, using
 * Kotlin reflection's internal descriptors. A missing descriptor or any other kind gives false.
 */
package typeutils

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

internal object AliasOrTypeParameterFilter : Function1<UnwrappedType, Boolean> {
    override fun invoke(type: UnwrappedType): Boolean {
        val descriptor = type.constructor.declarationDescriptor
        return when (descriptor) {
            null -> false
            is TypeAliasDescriptor -> true
            is TypeParameterDescriptor -> true
            else -> false
        }
    }
}
