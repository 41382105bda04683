package app.receipt3

import androidx.lifecycle.ViewModel
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController

/** The payment screens name the same base ReceiptPaymentViewModel. */
typealias ReceiptPaymentViewModel = BaseViewModel

/**
 * Base of the POS screens' view models: the session's receipt manager and sync controller.
 */
open class BaseViewModel(val orderViewModel: OrderViewModel, val repository: RestaurantSyncController) : ViewModel() {
    @JvmField val posRepository: OrderViewModel = orderViewModel

    val pos: OrderViewModel get() = orderViewModel

    val receiptManager: OrderViewModel get() = orderViewModel

    /** The RFID readers are the sync controller's. */
    val rfid: RestaurantSyncController get() = repository

    @get:JvmName("database")
    val database get() = orderViewModel.getDatabase()

    fun getDatabase() = orderViewModel.getDatabase()
}
