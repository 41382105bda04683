/*
 * Asks cacheManager to publish its pending changes within the coroutine scope it is invoked with.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

class SyncOnceLambda(private val cacheManager: CacheManager) {
    public suspend operator fun invoke(it: CoroutineScope) {
        cacheManager.publishPendingChanges(it)
    }
}
