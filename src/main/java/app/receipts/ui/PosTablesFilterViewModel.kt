/*
 * Holds the table filter for the POS tables screen, starting at ViewTypeState.ALL, on a
 * PrefsViewModel built from the controller's session; Factory returns App.viewModelFactory.
 */
package app.receipts.ui

import androidx.lifecycle.MutableLiveData
import app.receipt3.PrefsViewModel
import app.receipt3.ViewTypeState
import app.pos.RestaurantSyncController
import mk.ebar.management.App
import androidx.lifecycle.ViewModelProvider

open class PosTablesFilterViewModel(repo: RestaurantSyncController) : PrefsViewModel(
    repo.session
) {

    /**
     * State of the table visibility.
     */
    val filterState = MutableLiveData(ViewTypeState.ALL)

    companion object {
        val Factory: ViewModelProvider.Factory get() = App.viewModelFactory
    }
}
