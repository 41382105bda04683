package pos.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.database.SwitchableLiveData
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import mk.ebar.management.App
import mk.ebar.management.data.model.InventoryCounter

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
