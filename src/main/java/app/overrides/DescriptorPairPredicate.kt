/*
 * Two-argument predicate that is true only when the first argument equals the first stored
 * callable and the second equals the second, in that order; a null or non-descriptor argument
 * makes the cast throw.
 */
package app.overrides

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

class DescriptorPairPredicate internal constructor(
    private val firstCallable: CallableDescriptor,
    private val secondCallable: CallableDescriptor
) : (Any?, Any?) -> Boolean {

    override fun invoke(first: Any?, second: Any?): Boolean {
        val firstDescriptor = first as DeclarationDescriptor
        val secondDescriptor = second as DeclarationDescriptor
        return firstDescriptor == firstCallable && secondDescriptor == secondCallable
    }
}
