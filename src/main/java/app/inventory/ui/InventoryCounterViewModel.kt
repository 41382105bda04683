package app.inventory.ui

import app.database.SwitchableLiveData
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import mk.ebar.management.data.model.InventoryCounter
import mk.ebar.management.data.model.InventoryCounterItem

/**
 * The two sources start empty. InventoryCounterFragment points both at one counter in onCreate.
 */
class InventoryCounterViewModel( pos: ReceiptManager,  repo: RestaurantSyncController) : BaseViewModel(pos, repo) {
    val counterLiveData = SwitchableLiveData<InventoryCounter?>()
    val itemsLiveData = SwitchableLiveData<List<InventoryCounterItem>>()

    /** The session (the signed-in employee's receipt manager) under the name the input handlers use. */
    val session get() = orderViewModel
}

/** The signed-in employee, under the name the counter's input handlers read. */
val ReceiptManager.employeeProfile get() = profile
