package app.pos

import androidx.lifecycle.z_2

class StatusLiveData(
    private val repo: RestaurantSyncController,
    private val deviceUdid: String,
    private val storeId: Long
) : z_2<Float>() {

    private var observer: StatusChangeListener? = null

    override fun g() {
        val listener = StatusChangeListener(this)
        // Registers directly on the sync manager, with no coroutine, for the "receipts" table.
        repo.components.ralveNor.syncManager.dispatchToDevice(deviceUdid, storeId, arrayOf("receipts"), listener)
        observer = listener
    }

    /**
     * A null observer means there is nothing to remove.
     */
    override fun h() {
        observer?.let { repo.removeListener(it) }
        observer = null
    }
}
