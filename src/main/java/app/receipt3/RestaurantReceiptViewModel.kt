/*
 * A receipt view model that also exposes the menu repository and the sync controller's RFID reader
 * manager.
 */
package app.receipt3

import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import mk.ebar.management.rfid.reader.RFIDReadersManager
import mk.ebar.management.App
import androidx.lifecycle.ViewModelProvider

open class RestaurantReceiptViewModel(
    val restaurant: MenuRepository,
    repo: RestaurantSyncController
) : ReceiptViewModel(repo) {

    /**
     * Read once from the controller at construction.
     */
    val rfidReaders: RFIDReadersManager = repo.rfidManager

    /** The admin repository under the name the settings pages use. */
    val restaurantRepository: MenuRepository get() = restaurant

    companion object {
        /**
         * A getter, so App.viewModelFactory is read again on each access.
         */
        val Factory: ViewModelProvider.Factory get() = App.viewModelFactory
    }
}
