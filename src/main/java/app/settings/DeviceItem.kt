package app.settings

import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.TranslatableModel
import mk.ebar.management.data.model.UniqueItem

/**
 * A POS terminal row of the dashboard: the terminal and its state, which PosStatusPoller keeps up
 * to date. A rebuilt list hands the state of a terminal already listed on to its new row.
 */
class DeviceItem(val pos: Pos, val liveData: MutableLiveData<RestaurantConfigValue> = MutableLiveData()) : UniqueItem {
    val restaurant: Pos get() = pos
    val device: Pos get() = pos
    val model: TranslatableModel get() = pos
    val configValue: MutableLiveData<RestaurantConfigValue> get() = liveData
    val statusLive: MutableLiveData<RestaurantConfigValue> get() = liveData
    val event = MutableLiveData(BackSyncEvent.NONE)

    override val itemIdCode: Long get() = pos.id

    override fun isSameItem(other: UniqueItem): Boolean = other is DeviceItem && other.pos.id == pos.id
}
