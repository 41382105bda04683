/*
 * Holds the latest float from "receipts" change notifications as LiveData and subscribes only
 * while the LiveData has active observers. onActive starts the subscription in GlobalScope and
 * keeps its listener, and onInactive waits for that launch to finish before removing the listener
 * from the repository.
 */
package app.pos

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StatusLiveData(
    private val repo: RestaurantSyncController,
    private val deviceUdid: String,
    private val storeId: Long
) : MutableLiveData<Float>() {

    private var observer: StatusChangeListener? = null
    private var subscribeJob: Job? = null

    override fun onActive() {
        val listener = StatusChangeListener(this)
        // Registers on the sync manager's change dispatcher for the "receipts" table.
        subscribeJob = GlobalScope.launch { repo.components.ralveNor.syncManager.observer.subscribeChanges(deviceUdid, "restaurant", storeId, arrayOf("receipts"), listener) }
        observer = listener
    }

    override fun onInactive() {
        // The job is not cancelled, so the subscribe call runs to completion before the listener
        // is removed.
        val pending = subscribeJob
        observer?.let { GlobalScope.launch { pending?.join(); repo.removeListener(it) } }
        observer = null
        subscribeJob = null
    }
}
