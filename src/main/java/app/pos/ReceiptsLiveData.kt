package app.pos

import androidx.lifecycle.MutableLiveData
import app.sync.SubscribeChangesLambda
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReceiptsLiveData(
    private val repo: RestaurantSyncController,
    private val deviceUdid: String,
    private val storeId: Long
) : MutableLiveData<Float>() {

    private var observer: ReceiptChangeListener? = null

    override fun onActive() {
        val listener = ReceiptChangeListener(this)
        // Subscribes to "receipts" changes for this device and store in GlobalScope, outside any
        // lifecycle.
        GlobalScope.launch { SubscribeChangesLambda(repo.components.ralveNor.syncManager, deviceUdid, storeId, arrayOf("receipts"), listener)(this) }
        // Set right after launch, before the subscription has necessarily started.
        observer = listener
    }

    /**
     * Clearing observer makes a repeated call do nothing.
     */
    override fun onInactive() {
        observer?.let { repo.removeListener(it) }
        observer = null
    }
}
