package pos.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModelProvider
import app.database.SwitchableLiveData
import app.orders.PosLiveDataMapper
import app.orders.ReceiptsSyncProgressLiveData
import app.orders.StatusColorMapper
import app.orders.resolveDeviceUuid
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import mk.ebar.management.App
import app.util2.combineThree
import mk.ebar.management.data.model.InventoryCounter
import mk.ebar.management.data.model.Pos

/**
 * The POS panel's model (SelectPosReceiptsDialog and its menu): the POS model of the receipts
 * screens, with the session (the receipt manager), the device (the sync controller), the
 * fiscal alignment state and the "show deleted items" counter.
 */
class PosViewModel(pos: ReceiptManager, repo: RestaurantSyncController) : app.receipt3.PosViewModel(pos, repo) {
    val session: ReceiptManager get() = orderViewModel

    val device: RestaurantSyncController get() = repository

    val alignment = MutableLiveData<Any?>()

    val selectedIndex = MutableLiveData(0)

    /** The POS's inventory counters (the "counters" action shows when it has any). */
    val inventoryItems = SwitchableLiveData<List<InventoryCounter>>()

    /** Nothing in the app opens a shift, so the "open shift" action stays hidden. */
    val hasOpenShift = MutableLiveData(false)

    // The names the panel's binding reads.
    val posItems: LiveData<List<Pos>> get() = orderViewModel.posList
    val selectedPos: LiveData<Pos?> get() = currentPos
    fun rfidManager() = repository.rfidManager

    /** The POS name's colour: the session's terminal and logout state (as the POS screen's). */
    val posTextColor = combineThree(pos.peripheralTerminal, pos.autoLogoutEnabled, pos.logoutPendingLive, StatusColorMapper())

    /** The selected POS's sync progress (both scopes) and its receipts scope's own; -1 without a POS. */
    val summary: LiveData<Float> = currentPos.switchMap { p -> if (p == null) MutableLiveData(-1f) else PosLiveDataMapper(repo, pos)(p) }
    val stats: LiveData<Float> = currentPos.switchMap { p ->
        if (p == null) MutableLiveData(-1f) else ReceiptsSyncProgressLiveData(repo, repo.deviceUuid ?: p.resolveDeviceUuid(pos), p.restaurantId)
    }

    /** The selected POS's QR orders of the day. */
    @Suppress("UNCHECKED_CAST")
    val qrOrders: LiveData<List<*>> = currentPos.map { it?.id }.switchMap { ReceiptsLiveDataMapper(this, 1)(it) as LiveData<List<*>> }

    /** Follows the POS of the panel, so the per-restaurant lists load. */
    fun loadPosEvents(posId: Long) {
        posList.setSource(database.posDao().getByIdLiveData(posId))
        inventoryItems.setSource(database.inventoryCounterDao().getByPosId(posId))
    }

    /** Another POS picked in the panel. */
    fun selectPos(posId: Long) = loadPosEvents(posId)
}

/** The panel's view models come from the app's factory. */
class PrinterRepository(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}
