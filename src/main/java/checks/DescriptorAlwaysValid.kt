/*
 * Descriptor check that returns null, reporting no message, for every function.
 */
package checks

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

object DescriptorAlwaysValid : (FunctionDescriptor) -> String? {
    override fun invoke(function: FunctionDescriptor): String? = null
}
