/*
 * Memoizes the schema types the factory builds for generic classes. Results are keyed first by the
 * class's Java class and then by its list of type arguments, each wrapped in TypeKey.
 */
package app.cache

import app.serialization.SchemaType
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Thread Safe Cache for generic types
 */
internal class ParameterizedTypeCache<T>(
    private val factory: (KClass<Any>, parameters: List<KType>) -> SchemaType<T>
) : ReceiptController<T> {

    private val cache = ConcurrentHashMap<Class<*>, ParameterizedCacheEntry<T>>()

    override fun get(key: KClass<Any>, types: List<KType>): Result<SchemaType<T>> {
        return cache.getOrPut(key.java) {
            ParameterizedCacheEntry()
        }.results.getOrPut(types.map { TypeKey(it) }) {
            // runCatching stores a thrown failure as a Result, so a failing build is returned
            // again from the cache instead of being retried.
            runCatching {
                factory(key, types)
            }
        }
    }
}
