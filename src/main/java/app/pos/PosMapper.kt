package app.pos

import mk.ebar.management.data.model.Pos

/**
 * True when the POS is run from another device than this one, so that this terminal logs its
 * employees out after a while.
 */
class PosMapper(private val graph: RestaurantSyncController, private val kind: Int) : (Pos?) -> Boolean {
    override fun invoke(pos: Pos?): Boolean = pos != null && pos.deviceUUID != graph.deviceKey
}

/**
 * True when no POS of the restaurant is run from this device.
 */
class PosListMapper(private val graph: RestaurantSyncController, private val kind: Int) : (List<Pos>) -> Boolean {
    override fun invoke(posList: List<Pos>): Boolean = posList.none { it.deviceUUID == graph.deviceKey }
}

/**
 * The active POS's row, live from the database.
 */
class PosSwitchMapper(private val manager: ReceiptManager, private val kind: Int) : (Pos) -> androidx.lifecycle.LiveData<Pos> {
    override fun invoke(pos: Pos) = manager.database.posDao().getByIdLiveData(pos.id)
}
