package app.pos.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.AppDatabase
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

    /** The ticket printer URL under the name the printer settings' callback sets it by. */
    val pin: MutableLiveData<String> get() = markerValue

    /** The sync controller the POS's settings are saved through (and the device search uses). */
    val connector: RestaurantSyncController get() = repository


    /** Shows the POS's setup: its fiscal and marker printer URLs and the Wi-Fi its sync URL names. */
    fun setPos(pos: Pos, posId: Long, context: Context) {
        this.pos = pos
        fiscalValue.postValue(pos.fiscalPrinterUrl ?: "")
        markerValue.postValue(pos.printerUrl ?: "")
        val syncUri = pos.syncUrl?.let { Uri.parse(it) }
        wifiSsid.postValue(syncUri?.getQueryParameter("ssid") ?: "")
        wifiPass.postValue(syncUri?.getQueryParameter("pass") ?: "")
    }

    /** Reads the POS again (after its settings were saved), so the form shows what is stored. */
    fun loadPos() {
        database.posDao().getById(pos.id)?.let { pos = it }
    }
}
