package app.pos

import androidx.lifecycle.MutableLiveData

class StatusLiveData(
    private val repo: RestaurantSyncController,
    private val deviceUdid: String,
    private val storeId: Long
) : MutableLiveData<Float>() {

    private var observer: StatusChangeListener? = null

    override fun onActive() {
        val listener = StatusChangeListener(this)
        // Registers directly on the sync manager, with no coroutine, for the "receipts" table.
        repo.components.ralveNor.syncManager.dispatchToDevice(deviceUdid, storeId, arrayOf("receipts"), listener)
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
