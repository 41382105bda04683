package app.pos.ui

import androidx.lifecycle.C_2
import app.receipt3.ReceiptViewModel
import app.pos.RestaurantSyncController
import mk.ebar.management.data.model.Pos

class PosSetupViewModel(repo: RestaurantSyncController) : ReceiptViewModel(repo) {
    /**
     * Must be assigned before first access, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pos: Pos
    val fiscalValue = C_2<String>("")
    val markerValue = C_2<String>("")
    val extraValue = C_2<String>("")
    val wifiSsid = C_2<String>("")
    val wifiPass = C_2<String>("")
}
