package app.menu.editor

import androidx.lifecycle.C_2
import app.pos.RestaurantSyncController
import app.receipt3.ReceiptViewModel

class IconPickerViewModel(repo: RestaurantSyncController) : ReceiptViewModel(repo) {
    val searchText = C_2("")
    /**
     * Set by whoever opens the picker; IconPickerDialog invokes it once, then clears it.
     */
    var callback: CategoryIconChangeHandler? = null
    val icons: C_2<List<IconItem>> = C_2()
}
