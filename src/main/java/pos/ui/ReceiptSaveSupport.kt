package pos.ui

import android.content.Context
import app.receipt3.CustomerNameDialog
import app.receipt3.LegalEntityCustomerLoader
import app.receipt3.ReceiptViewModel2
import app.sync2.ConnectionFailureLambda
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.Receipt

// The order-taking dialog's save-and-print steps.

/** A receipt is saved only with orders on it: a table with no items saves nothing. */
@Suppress("UNUSED_PARAMETER")
fun ReceiptViewModel2.checkSave(context: Context, receipt: Receipt, orders: List<Any?>, profile: EmployeeProfile): Boolean =
    orders.isNotEmpty()

/**
 * Saves the dialog's order lines on the receipt, then marks the receipt for printing (the POS's
 * printer worker prints what is marked, as after a payment) and hands on to done.
 */
fun ReceiptViewModel2.printReceipt(fragment: PosMenuFragment, receipt: Receipt, done: Function0<*>) {
    val saving = saveReceipt(fragment, receipt, orderLines.value, false)
    AppUtils.launchOnIoNamed("printReceipt") {
        saving?.join()
        database.receiptDao().setPrintStatus(receipt.id, PrintStatus.TO_BE_PRINTED)
        withContext(Dispatchers.Main) { done() }
    }
}

/**
 * A receipt with a commissioner (a legal-entity customer) names the customer and asks: closed as an invoice
 * (CloseInvoiceListener), or printed as any other (confirmInvoice); done closes the menu.
 */
fun ReceiptViewModel2.printWithCommissioner(fragment: PosMenuFragment, receipt: Receipt, done: ConnectionFailureLambda) {
    val employee = pos.profile.value?.employee ?: return
    val restaurantId = pos.pos.value?.restaurantId ?: return
    AppUtils.asyncInViewModel(this) { LegalEntityCustomerLoader(this@printWithCommissioner, restaurantId, receipt.commissionerId!!)() }.apply {
        onSuccess = CustomerNameDialog(fragment.requireContext(), this@printWithCommissioner, receipt, employee, done, fragment)::invoke
        start()
    }
}

/** True once the dialog saved (sent) orders: the table's receipts dialog then stays open. */
val ReceiptViewModel2.keepOpen: Boolean get() = isDirty
