/*
 * Singleton function object that maps a declaration descriptor to its containing declaration,
 * passing through a null result unchanged.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object ContainingDeclarationMapper : Function1<DeclarationDescriptor, DeclarationDescriptor?> {
    override fun invoke(descriptor: DeclarationDescriptor): DeclarationDescriptor? {
        return descriptor.containingDeclaration
    }
}
