/*
 * Answers the stdlib class lookup by searching the given module and its dependencies for the
 * standard enum-entries class id, returning that lookup's result.
 */
package app.overrides

import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds
import kotlin.reflect.jvm.internal.impl.resolve.StdlibClassFinder

object EnumEntriesClassFinder : StdlibClassFinder {
    override fun findEnumEntriesClass(moduleDescriptor: ModuleDescriptor) = FindClassInModuleKt.findClassAcrossModuleDependencies(moduleDescriptor, StandardClassIds.INSTANCE.enumEntries)
}
