/*
 * Compares type constructors while two callables are checked for overriding. Identical
 * constructors match, a pair of type parameters goes to the override-equivalence check, and any
 * other pair does not match.
 */
package app.overrides

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorEquivalenceForOverrides
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker

class OverrideTypeEquality(
    private val firstCallable: CallableDescriptor,
    private val secondCallable: CallableDescriptor,
    private val equivalenceFlag: Boolean) : KotlinTypeChecker.TypeConstructorEquality {

    override fun equals(c1: TypeConstructor, c2: TypeConstructor) = when {
        c1 == c2 -> true

        else -> {
            val first = c1.declarationDescriptor
            val second = c2.declarationDescriptor

            // The pair is built only when both sides are type parameters; a class on either side
            // leaves it null, so the result is false.
            val pair: Pair<TypeParameterDescriptor, TypeParameterDescriptor>? = (first as? TypeParameterDescriptor)?.let {
                (second as? TypeParameterDescriptor)?.let { Pair(first, it) }
            }

            if (pair != null)
                // The predicate accepts only the exact owner pair (firstCallable, secondCallable),
                // and equivalenceFlag is passed through unchanged.
                DescriptorEquivalenceForOverrides.INSTANCE.areTypeParametersEquivalent(pair.first, pair.second,
                    equivalenceFlag, DescriptorPairPredicate(firstCallable, secondCallable))
            else false
        }
    }
}
