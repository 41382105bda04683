package app.receipt3

import app.ui.BaseBindingDialogFragment
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.crossEmployeeReceiptOrdering
import pos.ui.PosMenuFragment
import pos.ui.ReceiptListDialog

/** The listeners a dialog fragment calls when it is dismissed. */
val BaseBindingDialogFragment<*>.dialogListeners get() = dismissListeners

/** The receipt the menu dialog is working on. */
val PosMenuFragment.currentReceipt get() = getCurrentReceipt()

/** The receipts dialog of an employee (first argument), optionally opened at one receipt. */
fun ReceiptListDialog.Companion.newInstance(employeeId: Long, receiptId: Long?, receiptsFlag: Int = 0) =
    ReceiptListDialog.Companion.Factory.newInstance(employeeId, receiptId, receiptsFlag)

fun crossEmployeeReceiptOrdering(configs: Map<RestaurantConfigType, RestaurantConfig>?) = configs.crossEmployeeReceiptOrdering()

/** Shows a message with an OK button. */
fun android.content.Context.alert(message: String) {
    androidx.appcompat.app.AlertDialog.Builder(this).setMessage(message).setPositiveButton(mk.ebar.management.R.string.ok, null).show()
}

/** The fragment-result key that asks the receipt screen to reload. */
object ReceiptFragment {
    const val REFRESH_KEY = "receipt_refresh"
}

/** Shows or clears the menu dialog's loading state. */
fun BaseBindingDialogFragment<*>.setLoading(loading: Boolean, delay: Boolean) {
    (this as? PosMenuFragment)?.refresh(loading, delay)
}

fun app.pos.OrderViewModel.insertReceipt(receipt: mk.ebar.management.data.model.Receipt) = database.receiptDao().insertOrIgnore(receipt)

/** Ties the dialog to the host: the host pauses while the dialog is shown. */
fun BaseBindingDialogFragment<*>.bindFragment(host: app.ui.FragmentHost) = app.ui.LifecycleBinder.bindFragment(this, host)

/** Keys of the POS's table groups start with the active POS's id. */
fun app.pos.OrderViewModel.keyPrefix() = activePosId.toString()

/** Switches the receipt to the customer's default order type, as the order-type dialog names it. */
typealias ChangeOrderTypeClickListener = OrderTypeListener
