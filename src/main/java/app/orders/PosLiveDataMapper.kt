/*
 * Maps the current POS to one LiveData of sync progress. It merges the device's scale-weight
 * progress with its receipts sync progress through SyncProgressCombiner, and a null POS yields a
 * fixed -1 instead.
 */
package app.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.pos.ScaleWeightLiveData
import app.util2.combineTwo
import mk.ebar.management.data.model.Pos

class PosLiveDataMapper(val target: RestaurantSyncController, val source: OrderViewModel) : Function1<Pos?, LiveData<Float>> {
    override fun invoke(pos: Pos?): LiveData<Float> {
        if (pos == null) return MutableLiveData(-1f)
        // The controller's own device uuid wins; the POS resolves one only when that is null, and
        // both progress sources use the same uuid.
        val uuid = target.deviceUuid ?: pos.resolveDeviceUuid(source)
        val progressDeviceLive: ScaleWeightLiveData = ScaleWeightLiveData(target, uuid, pos.restaurantId)
        val progressLive: ReceiptsSyncProgressLiveData = ReceiptsSyncProgressLiveData(target, uuid, pos.restaurantId)
        @Suppress("UNCHECKED_CAST")
        return combineTwo<Float, Float, Float?>(progressDeviceLive, progressLive, SyncProgressCombiner(uuid)) as LiveData<Float>
    }
}
