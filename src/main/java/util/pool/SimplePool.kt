package util.pool

import androidx.core.util.Pools.Pool

/**
 * A simple non-synchronized pool of objects.
 *
 * @param T The pooled type.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    // Space for storing the instances.
    private val items: Array<Any?>

    // The current size of the pool.
    private var size = 0

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The max pool size.
     *
     * @throws IllegalArgumentException If the max pool size is not greater than zero.
     */
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        this.items = arrayOfNulls<Any>(maxPoolSize)
    }

    /**
     * Returns the most recently released instance first (LIFO), or null when the pool is empty.
     */
    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex]
            // Clearing the slot keeps the pool from holding a reference to a handed-out object.
            items[lastPooledIndex] = null
            size--
            @Suppress("UNCHECKED_CAST")
            return instance as T
        }
        return null
    }

    override fun release(instance: T): Boolean {
        // Identity scan over the pooled items costs O(size); releasing the same instance twice
        // throws IllegalStateException.
        check(!isInPool(instance)) { "Already in the pool!" }
        // When the pool is full, the instance is not stored and false is returned.
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
