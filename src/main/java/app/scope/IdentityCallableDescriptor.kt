/*
 * A mapping that returns each CallableDescriptor unchanged.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

object IdentityCallableDescriptor : (CallableDescriptor) -> CallableDescriptor {
    override fun invoke(descriptor: CallableDescriptor): CallableDescriptor = descriptor
}
