package app.pos

import androidx.lifecycle.MutableLiveData
import app.sync.SubscribeChangesLambda
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReceiptsLiveData(
    private val repo: RestaurantSyncController,
    private val deviceUdid: String,
    private val storeId: Long
) : MutableLiveData<Float>() {

    private var observer: ReceiptChangeListener? = null

    private var subscriptionJob: Job? = null

    override fun onActive() {
        val listener = ReceiptChangeListener(this)
        // Subscribes to "receipts" changes for this device and store in GlobalScope; the job is
        // cancelled when this LiveData becomes inactive.
        subscriptionJob = GlobalScope.launch { SubscribeChangesLambda(repo.components.ralveNor.syncManager, deviceUdid, storeId, arrayOf("receipts"), listener)(this) }
        // Set right after launch, before the subscription has necessarily started.
        observer = listener
    }

    /**
     * Clearing observer makes a repeated call do nothing.
     */
    override fun onInactive() {
        val job = subscriptionJob?.apply { cancel() }
        subscriptionJob = null
        // A subscription already running still registers, so the listener is removed after it ends.
        observer?.let { GlobalScope.launch { job?.join(); repo.removeListener(it) } }
        observer = null
    }
}
