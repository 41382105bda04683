/*
 * A mapping that returns each PropertyDescriptor unchanged.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

object IdentityPropertyDescriptor : (PropertyDescriptor) -> PropertyDescriptor {
    override fun invoke(descriptor: PropertyDescriptor): PropertyDescriptor = descriptor
}
