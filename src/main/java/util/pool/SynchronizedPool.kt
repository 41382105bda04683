package util.pool

/**
 * A synchronized pool of objects.
 *
 * The pool can be accessed from multiple threads.
 *
 * @param T The pooled type.
 * @param maxPoolSize The max pool size.
 */
class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    /**
     * A private lock keeps outside code from synchronizing on the same monitor.
     */
    private val mLock = Any()

    override fun acquire(): T? {
        synchronized(mLock) { return super.acquire() }
    }

    override fun release(instance: T): Boolean {
        // The duplicate check and the insert run under one lock, so together they are atomic.
        synchronized(mLock) { return super.release(instance) }
    }
}
