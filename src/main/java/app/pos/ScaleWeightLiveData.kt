/*
 * LiveData of Float readings that subscribes to "restaurant"/"manage" changes while it has active
 * observers and removes its callback once it has none. Each activation makes a new callback,
 * stores it in the volatile field and subscribes from a background coroutine.
 */
package app.pos

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ScaleWeightLiveData(
    private val repo: RestaurantSyncController,
    private val deviceUdid: String,
    private val restaurantId: Long
) : MutableLiveData<Float>() {
    @Volatile
    private var listener: ScaleValueCallback? = null

    override fun onActive(): Unit {
        val newListener = ScaleValueCallback(this)
        listener = newListener
        GlobalScope.launch {
            repo.components.ralveNor.syncManager.observer.subscribeChanges(deviceUdid, "restaurant", restaurantId, arrayOf("manage"), newListener)
            // If the field was cleared or replaced while the subscription ran, this callback is
            // stale and gets removed.
            if (listener !== newListener) {
                repo.removeListener(newListener)
            }
        }
    }

    override fun onInactive(): Unit {
        val listenerCopy = listener
        listener = null
        if (listenerCopy != null) {
            repo.removeListener(listenerCopy)
        }
    }
}
