/*
 * Computes a value once, on first read, and caches it with double-checked locking. Each read first
 * checks the volatile cache without the lock. Only on a miss does a synchronized block run the
 * initializer, store its result and drop the initializer.
 */
package app.coroutines

import java.io.Serializable
import kotlin.Lazy
/**
 * Sentinel for an empty cache, so that a null result still counts as computed.
 */
private object UNINITIALIZED_VALUE

class SynchronizedLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var cachedValue: Any? = UNINITIALIZED_VALUE
    private val lock = this

    override val value: T
        get() {
            val _v1 = cachedValue
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = cachedValue
                // Checks again under the lock, because another thread may have filled the cache
                // while this one waited.
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    cachedValue = typedValue
                    // Releasing the initializer frees what it captures. If the initializer throws,
                    // the cache stays empty and the next read tries again.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = cachedValue !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
