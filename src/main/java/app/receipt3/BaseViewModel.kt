package app.receipt3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import mk.ebar.management.data.model.Receipt
import pos.ui.PosMenuFragment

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

    /**
     * The commissioner dialog's confirm (CustomerNameDialog): the menu's receipt is printed as one with no
     * commissioner; done closes the menu.
     */
    fun confirmInvoice(fragment: Fragment, receipt: Receipt, done: Function0<*>) =
        (this as ReceiptViewModel2).printReceipt(fragment as PosMenuFragment, receipt, done)
}
