/*
 * Registers a Room invalidation observer on the sync setup's tables so that every change to them
 * requests a sync refresh, until the sync is canceled.
 */
package app.pos

import androidx.room.InvalidationTracker
import app.deviceid.RalveNorManager
import kotlinx.coroutines.CoroutineScope

class TableObserverTask(
    private val sync: UserDataRepository,
    private val request: RalveNorManager,
) {
    suspend fun CoroutineScope.invoke() {
        // Throws before anything is registered, so a canceled sync never gets an observer.
        if (sync.canceled) throw Exception("Canceled")

        val syncSetup = request.syncSetup
        val observer =
            object : InvalidationTracker.Observer(
                (syncSetup.tableNames.toTypedArray()),
            ) {
                // Room calls this on each invalidation of a watched table; cancellation is only
                // noticed here, on the next change after it happens.
                override fun onInvalidated(tables: Set<String>) {
                    // Stop observing once the sync has been canceled
                    if (sync.canceled) {
                        sync.database.invalidationTracker.removeObserver(this)
                        return
                    }

                    request.syncManager.requestRefresh()
                }
            }

        sync.database.invalidationTracker.addObserver(observer)
        // Progress is posted only after the observer has been added.
        sync.progress.postValue(98)
    }
}
