/*
 * Forwards one local change event, with the same ChangesData, Scope and timestamp, to every
 * listener in cacheManager.listeners and then to each remote listener. Local listeners are always
 * called first, in that set's iteration order.
 */
package app.sync

import app.event.ChangesData
import app.query.graph.Scope
import app.sync.events.LocalChangeListener
import kotlinx.coroutines.CoroutineScope

class NotifyLocalChangesLambda(
    private val cacheManager: CacheManager,
    private val remoteListeners: Set<LocalChangeListener>?,
    private val listeners: ChangesData,
    private val changes: Scope,
    private val timestamp: Long
) {
    public suspend operator fun invoke(it: CoroutineScope) {
        val localIterator = cacheManager.listeners.iterator()
        while (localIterator.hasNext()) {
            localIterator.next().onLocalChangeEvents(listeners, changes, timestamp)
        }
        // With a null remote set, delivery ends here after the local listeners.
        if (remoteListeners == null) {
            return;
        }
        val remoteIterator = remoteListeners.iterator()
        while (remoteIterator.hasNext()) {
            remoteIterator.next().onLocalChangeEvents(listeners, changes, timestamp)
        }
    }
}
