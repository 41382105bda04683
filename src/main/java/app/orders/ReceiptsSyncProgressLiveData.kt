package app.orders

import androidx.lifecycle.MutableLiveData
import app.pos.RestaurantSyncController
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The sync progress of a device's "receipts" scope of a restaurant, as ScaleWeightLiveData follows
 * its "manage" scope: subscribed while observed.
 */
class ReceiptsSyncProgressLiveData(
    private val repo: RestaurantSyncController,
    private val deviceUdid: String,
    private val restaurantId: Long
) : MutableLiveData<Float>() {
    @Volatile
    private var listener: ((String, String, String, Long, Float) -> Unit)? = null

    override fun onActive() {
        // Only the progress (the fifth argument) is kept.
        val newListener: (String, String, String, Long, Float) -> Unit = { _, _, _, _, progress -> postValue(progress) }
        listener = newListener
        GlobalScope.launch {
            repo.components.ralveNor.syncManager.observer.subscribeChanges(deviceUdid, "restaurant", restaurantId, arrayOf("receipts"), newListener)
            if (listener !== newListener) repo.removeListener(newListener)
        }
    }

    override fun onInactive() {
        listener?.let { repo.removeListener(it) }
        listener = null
    }
}
