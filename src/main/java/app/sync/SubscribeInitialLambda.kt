/*
 * Subscribes the listener to initial-data progress in the "restaurant" context through
 * cacheManager.observer. It passes a copy of scopes, so edits the caller makes to its own array do
 * not reach the subscription.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

class SubscribeInitialLambda(
    private val cacheManager: CacheManager,
    private val deviceUUID: String,
    private val timestamp: Long,
    private val scopes: Array<String>,
    private val listener: (String, String, String, Long, Float) -> Unit
) {
    public suspend operator fun invoke(it: CoroutineScope) {
        cacheManager.observer.subscribeInitialData(
            deviceUUID,
            "restaurant",
            timestamp,
            scopes.copyOf(),
            listener
        )
    }
}
