package app.receipt3

import android.content.Context
import android.text.InputType
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.FragmentActivity
import app.database.SwitchableLiveData
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.ui.BaseBindingDialogFragment
import app.ui.dialog.TextInputDialog
import app.util2.AppUtils
import app.util2.combineThree
import app.util2.setValueIfChanged
import app.sync2.ConnectionFailureLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mk.ebar.management.data.model.PrintStatus
import pos.ui.PosMenuFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import mk.ebar.management.R
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptOrder
import mk.ebar.management.data.model.ReceiptStatus

/**
 * Receipt editing state: the current receipt, its selected order lines, and adding and sending
 * orders through pos.
 */
class ReceiptViewModel2(pos: OrderViewModel, repo: RestaurantSyncController) : BaseViewModel(pos, repo) {

    companion object {
        // Wraps each order together with its items; a missing item list becomes empty
        fun toReceiptOrders(viewModel: ReceiptViewModel2, list: List<Order>?) = if (list != null) list.map { order ->
            val items = order.items ?: emptyList()
            ReceiptOrder(order, items)
        } else emptyList()
    }

    var isEditing : Boolean = false
    var isSaving : Boolean = false
    var isDirty : Boolean = false

    /** The order lines were edited since the receipt was loaded or saved (PosMenuFragment's name). */
    var isChanged: Boolean
        get() = isDirty
        set(value) { isDirty = value }

    /** The receipt's orders as the order lines show them. */
    fun getItemsList(orders: List<Order>?): List<ReceiptOrder> = toReceiptOrders(this, orders)
    val orderLines = SwitchableLiveData<List<ReceiptOrder>>(3)
    val currentReceipt = SwitchableLiveData<Receipt>(3)
    /**
     * Merges order lines, the current receipt and pos.orders through ReceiptListMerger.
     */
    val combinedState = combineThree(orderLines, currentReceipt, pos.configs, ReceiptListMerger(this))

    fun addMenuItem(context: Context?, fragment: androidx.fragment.app.Fragment?, menuItem: MenuItem) {
        // With no current receipt, nothing is added.
        val receipt = currentReceipt.value ?: return

        val employeeId = pos.profile.value?.employee?.employeeId
        // Every order needs an employee id, so without a selected employee only a toast is shown.
        if (employeeId == null) {
            Toast.makeText(context, R.string.no_employee_selected, Toast.LENGTH_LONG).show()
            return
        }

        // Bulk items ask for a quantity, prefilled with the bulk value.
        if (menuItem.bulk > 0.0) { // Show dialog to input quantity
            TextInputDialog(
                context = requireNotNull(context),
                title = R.string.enter_quantity,
                hint = R.string.quantity,
                text = menuItem.bulk.toString(),
                inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            ) { value ->
                val quantity = value.toDoubleOrNull() ?: 1.0
                // Input that doesn't parse as a number is ordered as quantity 1.0.
                val job = AppUtils.launchJob(this) {
                    pos.createOrder(menuItem, receipt.id, receipt.customerId, employeeId, quantity)
                }
                // An empty bundle on REFRESH_KEY tells the fragment to reload.
                job.onSuccess = {
                    fragment?.setFragmentResult(ReceiptFragment.REFRESH_KEY, bundleOf())
                }
                job.onError = { e ->
                    context?.alert(e.message ?: "an error occured")
                }
                // Both handlers are attached before the job starts.
                job.start()
            }
            return
        }

        // Non-bulk items are always ordered as one unit.
        val job = AppUtils.launchJob(this) {
            pos.createOrder(menuItem, receipt.id, receipt.customerId, employeeId, 1.0)
        }
        job.onSuccess = {
            fragment?.setFragmentResult(ReceiptFragment.REFRESH_KEY, bundleOf())
        }
        job.onError = { e ->
            context?.alert(e.message ?: "an error occured")
        }
        job.start()
    }

    /** The table's receipts dialog stays open after the order-taking dialog: a receipt was saved. */
    var keepOpen: Boolean = false

    /** A receipt is paid only with an employee signed in; a changed invoice type is stored first. */
    fun checkSave(context: Context, receipt: Receipt, orders: List<Any?>, profile: mk.ebar.management.data.model.EmployeeProfile?): Boolean {
        if (profile == null) return false
        val stored = currentReceipt.value?.invoiceType ?: receipt.invoiceType
        if (stored != receipt.invoiceType) pos.setInvoiceType(receipt.id, stored, receipt.invoiceType)
        return true
    }

    /**
     * Saves the dialog's order lines on the receipt, then marks the receipt for printing (the POS's
     * printer worker prints what is marked, as after a payment) and hands on to done.
     */
    fun printReceipt(fragment: PosMenuFragment, receipt: Receipt, done: Function0<*>) {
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
    fun printWithCommissioner(fragment: PosMenuFragment, receipt: Receipt, done: ConnectionFailureLambda) {
        val employee = pos.profile.value?.employee ?: return
        val restaurantId = pos.pos.value?.restaurantId ?: return
        AppUtils.asyncInViewModel(this) { LegalEntityCustomerLoader(this@ReceiptViewModel2, restaurantId, receipt.commissionerId!!)() }.apply {
            onSuccess = CustomerNameDialog(fragment.requireContext(), this@ReceiptViewModel2, receipt, employee, done, fragment)::invoke
            start()
        }
    }

    fun saveReceipt(target: BaseBindingDialogFragment<*>, receipt: Receipt?, list: List<ReceiptOrder>?, andShow: Boolean): Job? {
        if (receipt == null || list == null) {
            return null
        }

        // A closed or canceled receipt takes no more orders. After the employee authenticates, a
        // new receipt is opened and the orders are copied onto it. This path returns null because
        // the work runs in the callback.
        if (receipt.status == ReceiptStatus.CLOSE || receipt.status == ReceiptStatus.CANCELED) { // create new receipt and order
            val activity1 : FragmentActivity = target.requireActivity()
            pos.authenticateEmployee(
                activity = activity1
            ) { profile ->
                val receipt1 = receipt.openNew(AppUtils.nowMillis(), profile.employee.employeeId, true)

                AppUtils.launchNamed("createReceipt") {
                    pos.insertReceipt(receipt1)
                }

                // Each copy is re-bound to the new receipt's id.
                val orderList = list.map { r -> r.order.copyToReceipt(receipt1.id) }
                pos.sendOrders(receipt1, orderList)

                isDirty = true
                orderLines.setValueIfChanged(emptyList())
                if (andShow) {
                    target.setLoading(false, false)
                }
            }
            return null
        }

        // send selected order and clear selection
        keepOpen = true
        receipt.created = AppUtils.nowMillis()
        isDirty = true
        val job = pos.sendOrders(receipt, list.map { ro -> ro.order })
        orderLines.setValueIfChanged(emptyList())
        if (andShow) {
            // Loading is cleared only after the send job finishes.
            AppUtils.launchInLifecycleDefault(target) {
                job.join()
                // wait briefly after sending before clearing the loading state
                delay(100)
                target.setLoading(false, false)
            }
        }
        return job
    }

}
