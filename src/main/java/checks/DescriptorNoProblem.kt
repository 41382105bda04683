/*
 * Returns null for any function descriptor, so it never yields a message.
 */
package checks

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

object DescriptorNoProblem : (FunctionDescriptor) -> String? {
    override fun invoke(function: FunctionDescriptor): String? = null
}
