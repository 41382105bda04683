/*
 * A mapping that returns each SimpleFunctionDescriptor unchanged.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

object IdentitySimpleFunction : (SimpleFunctionDescriptor) -> SimpleFunctionDescriptor {
    override fun invoke(descriptor: SimpleFunctionDescriptor): SimpleFunctionDescriptor = descriptor
}
