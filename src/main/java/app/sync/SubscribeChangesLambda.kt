/*
 * Subscribes the listener to change progress in the "restaurant" context through
 * cacheManager.observer. It passes a copy of scopes, so edits the caller makes to its own array do
 * not reach the subscription.
 */
package app.sync

import app.pos.ReceiptChangeListener
import kotlinx.coroutines.CoroutineScope

class SubscribeChangesLambda(
    private val cacheManager: CacheManager,
    private val deviceUUID: String,
    private val timestamp: Long,
    private val scopes: Array<String>,
    private val listener: ReceiptChangeListener
) {
    public suspend operator fun invoke(it: CoroutineScope) {
        cacheManager.observer.subscribeChanges(
            deviceUUID,
            "restaurant",
            timestamp,
            scopes.copyOf(),
            listener
        )
    }
}
