package app.pos

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StatusLiveData(
    private val repo: RestaurantSyncController,
    private val deviceUdid: String,
    private val storeId: Long
) : MutableLiveData<Float>() {

    private var observer: StatusChangeListener? = null

    override fun onActive() {
        val listener = StatusChangeListener(this)
        // Registers on the sync manager's change dispatcher for the "receipts" table.
        GlobalScope.launch { repo.components.ralveNor.syncManager.observer.subscribeChanges(deviceUdid, "restaurant", storeId, arrayOf("receipts"), listener) }
        observer = listener
    }

    /**
     * A null observer means there is nothing to remove.
     */
    override fun onInactive() {
        observer?.let { repo.removeListener(it) }
        observer = null
    }
}
