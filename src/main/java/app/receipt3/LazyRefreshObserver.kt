/*
 * Defers building a DatabaseRefreshObserver, and so its lifecycle registration, until value is
 * first read. Later reads return that same instance.
 */
package app.receipt3

import androidx.lifecycle.LifecycleOwner

class LazyRefreshObserver<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val distinctOnly: Boolean,
    private val debugTag: String,
    private val handler: suspend (T) -> Boolean
) : Lazy<DatabaseRefreshObserver<T>> {

    private var observer: DatabaseRefreshObserver<T>? = null

    override val value: DatabaseRefreshObserver<T>
        get() = observer ?: DatabaseRefreshObserver(
            lifecycleOwner,
            distinctOnly,
            debugTag,
            handler
        ).also { observer = it }

    /**
     * True once value has been read at least once.
     */
    override fun isInitialized(): Boolean = observer != null
}
