package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object ContainingDeclarationMapper : Function1<DeclarationDescriptor, DeclarationDescriptor?> {
    override fun invoke(it: DeclarationDescriptor): DeclarationDescriptor? {
        // Null when the descriptor has no containing declaration.
        return it.containingDeclaration
    }
}
