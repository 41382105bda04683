/*
 * Each call returns the registry's b counter value and increments it, ignoring the key.
 */
package checks

import kotlin.reflect.jvm.internal.impl.util.TypeRegistry

class TypeIdAllocator(val registry: TypeRegistry) : (String) -> Int {
    override fun invoke(key: String): Int {
        return registry.b.getAndIncrement()
    }
}
