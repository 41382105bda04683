/*
 * Builds each class's schema type once with the factory, keyed by its Java class, and returns the
 * stored value on later calls.
 */
package app.cache

import app.serialization.SchemaType
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Thread-safe cache for non-parameterized types
 */
internal class TypeCache<T>(
    private val factory: (KClass<*>) -> SchemaType<T>
) : MenuViewModel<T> {

    private val cache = ConcurrentHashMap<Class<*>, CacheEntry<T>>()

    override fun get(key: KClass<Any>): SchemaType<T> {
        // On a ConcurrentMap, getOrPut may run the factory twice when two threads miss at once,
        // but only one entry is kept.
        return cache.getOrPut(key.java) {
            CacheEntry(factory(key))
        }.value
    }

    override fun isStored(key: KClass<*>): Boolean = cache.containsKey(key.java)
}
