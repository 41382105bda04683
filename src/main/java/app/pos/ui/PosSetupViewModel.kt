package app.pos.ui

import androidx.lifecycle.MutableLiveData
import app.receipt3.ReceiptViewModel
import app.pos.RestaurantSyncController
import mk.ebar.management.data.model.Pos

class PosSetupViewModel(repo: RestaurantSyncController) : ReceiptViewModel(repo) {
    /**
     * Must be assigned before first access, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pos: Pos
    val fiscalValue = MutableLiveData<String>("")
    val markerValue = MutableLiveData<String>("")
    val extraValue = MutableLiveData<String>("")
    val wifiSsid = MutableLiveData<String>("")
    val wifiPass = MutableLiveData<String>("")
}
