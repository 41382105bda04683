/*
 * Check over function descriptors whose result is null for every input.
 */
package checks

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

object DescriptorNoIssue : (FunctionDescriptor) -> String? {
    override fun invoke(function: FunctionDescriptor): String? = null
}
