package app.receipt

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.database.SwitchableLiveData
import app.pos.OrderViewModel
import app.pos.ReceiptOrderManager
import app.pos.RestaurantSyncController
import app.pos.SplitReceiptsAction
import app.pos.ui.SplitReceiptItem
import app.receipt3.BaseViewModel
import app.util2.subscribeAsync
import pos.ui.QuickAmountDialogFragment
import kotlinx.coroutines.Job
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptCommissioner
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptOrder
import mk.ebar.management.data.model.ReceiptPayment
import mk.ebar.management.data.model.ReceiptPaymentType
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.splitReceiptMinRole
import mk.ebar.management.data.model.changeTableMinRole
import mk.ebar.management.data.model.crossEmployeeReceiptOrdering
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.localize
import mk.ebar.management.R

/** The receipt screen's model is also named ReceiptController by its listeners. */
typealias ReceiptController = ReceiptViewModel

/**
 * View model of one open receipt (ReceiptDetailFragment): the receipt and what hangs on it, its
 * orders and pending changes, and the actions that close, split, merge or move it.
 */
open class ReceiptViewModel(pos: OrderViewModel, repo: RestaurantSyncController) : BaseViewModel(pos, repo) {

    val syncController: RestaurantSyncController get() = repository

    val receiptLive = SwitchableLiveData<Receipt>(3)

    val commissioner = SwitchableLiveData<ReceiptCommissioner?>(3)

    val profile = SwitchableLiveData<Profile?>(3)

    val employeeProfile = SwitchableLiveData<EmployeeProfile?>(3)

    val selectedTable = SwitchableLiveData<RestaurantTable?>(3)

    /** The receipt's total, summed from its items' prices. */
    val totalQuantity = MediatorLiveData<Double>()

    /** Orders added on this screen and not yet sent. */
    val orderChanges = MediatorLiveData<List<ReceiptOrder>>()

    /** The orders already stored on the receipt. */
    val receiptOrders = SwitchableLiveData<List<ReceiptOrder>>(3)

    /** The employee working this POS; articles can be added only while one is set. */
    val posState: LiveData<RestaurantEmployee?> = pos.profile.map { it?.employee }

    val posConfigs get() = orderViewModel.configs

    fun getReceipt(): Receipt? = receiptLive.value

    /** Accepting an order starts its preparation. */
    fun onItemAcceptClick(receipt: Receipt, orders: List<Order>) {
        ReceiptOrderManager.changeOrdersStatus(orderViewModel, orders, OrderStatus.PREPARING)
    }

    fun onItemReadyClick(orders: List<Order>) {
        ReceiptOrderManager.changeOrdersStatus(orderViewModel, orders, OrderStatus.READY)
    }

    /**
     * Gives the receipt the invoice type that the payment chose; false when no employee is known
     * to take the payment.
     */
    fun createInvoice(context: Context, receipt: Receipt, items: List<*>, employee: EmployeeProfile?): Boolean {
        if (employee == null) return false
        val stored = receiptLive.value?.invoiceType ?: receipt.invoiceType
        if (stored != receipt.invoiceType) {
            orderViewModel.setInvoiceType(receipt.id, stored, receipt.invoiceType)
        }
        return true
    }

    /** Cash payment (F3): the receipt is paid in cash and closed by the POS employee. */
    fun setCashPayment(fragment: ReceiptDetailFragment, receipt: Receipt): Job? {
        val employee = posState.value ?: return null
        return app.util2.launchOnDefault(app.receipt3.CashReceiptSaver(this, receipt, employee, null))
    }

    /** Sets the receipt's commissioner (a legal-entity customer picked by card). */
    fun saveCommissioner(context: Context, restaurantId: Long, receiptId: Long, commissionerId: Long) =
        app.util2.launchOnIoNamed("saveCommissioner") {
            val dao = database.receiptDao()
            dao.getById(receiptId)?.let { dao.updateOrIgnore(it.copy(commissionerId = commissionerId)) }
        }

    /** Runs the action once an employee allowed to use the program (mode) has signed in. */
    fun showUserIdProgram(activity: androidx.fragment.app.FragmentActivity, onAllowed: (EmployeeProfile) -> Unit,
                          mode: mk.ebar.management.data.model.identification.UserIdProgramAccessType) =
        orderViewModel.authenticateEmployee(activity) { profile: EmployeeProfile? ->
            profile?.let { app.receipt3.ProgramAccessGuard(activity, onAllowed, mode)(it) }
        }

    /** Cash payment (F8): the amount received is asked (the quick amount dialog shows the change), then the receipt closes. */
    fun saveReceipt(fragment: ReceiptDetailFragment, receipt: Receipt, fiscalPrinter: Any? = null) {
        val employeeId = posState.value?.employeeId ?: return
        QuickAmountDialogFragment.Factory.show(fragment.childFragmentManager, receipt.id) { orderViewModel.closeReceipt(receipt, employeeId, true) }
    }

    fun saveCommissionerReceipt(fragment: ReceiptDetailFragment, receipt: Receipt, fiscalPrinter: Any? = null) =
        saveReceipt(fragment, receipt, fiscalPrinter)

    fun submitReceipt(context: Context, receipt: Receipt, fiscalPrinter: Any? = null): Job? {
        val employee = posState.value ?: return null
        return orderViewModel.closeReceipt(receipt, employee.employeeId, true)
    }

    /**
     * Closes the receipt for the employee who confirmed it; confirmed forces the close command
     * when the receipt is handed to another POS.
     */
    fun tryCloseReceipt(
        fragment: ReceiptDetailFragment,
        receipt: Receipt,
        table: RestaurantTable?,
        items: List<*>,
        orders: List<*>?,
        employee: RestaurantEmployee,
        identificationId: Long,
        programId: Long,
        confirmed: Boolean = false,
    ): Job? {
        // A table of another POS asks first whether the receipt closes here or is transferred (PrintConfirmDialogAction).
        if (!confirmed && table != null && table.posId != orderViewModel.pos.value?.id) {
            subscribeAsync(database.receiptDao().getPosSingle(receipt.id).localize(database),
                PrintConfirmDialogAction(this, fragment.requireContext(), fragment, receipt, table, items, orders, employee, identificationId, programId, employee) as (Any?) -> Unit)
            return null
        }
        // A credit card's close (ReceiptEmployeeLambda): the card pays the total.
        if (identificationId != 0L) return app.util2.launchOnIoNamed("creditClose") {
            recordCreditPayment(receipt, employee.employeeId, identificationId)
            orderViewModel.closeReceipt(receipt, employee.employeeId, confirmed).join()
        }
        return orderViewModel.closeReceipt(receipt, employee.employeeId, confirmed)
    }

    /** The card's CREDITS payment of the receipt's total, which settling the receipt charges to the card (on a background thread). */
    fun recordCreditPayment(receipt: Receipt, employeeId: Long, identificationId: Long) =
        database.receiptPaymentDao().insert(ReceiptPayment(receiptId = receipt.id, employeeId = employeeId,
            identificationId = identificationId, type = ReceiptPaymentType.CREDITS, amount = receipt.totalPrice))

    /** An employee pays orders that are his or no one's; a role above an employee's, or the restaurant's cross-employee ordering, pays any. */
    fun canUseReceiptOrders(receipt: Receipt, orders: List<*>, employee: RestaurantEmployee) =
        posConfigs.value.crossEmployeeReceiptOrdering() || !employee.role.isAtMost(Role.EMPLOYEE) ||
            orders.all { (it as? ReceiptOrder)?.order?.employeeId.let { id -> id == null || id == employee.employeeId } }

    /** Tells the employee that the receipt's orders are another employee's. */
    fun showRestrictedDialog(context: Context, receipt: Receipt, orders: List<*>, employee: RestaurantEmployee) {
        AlertDialog.Builder(context).setTitle(R.string.receipts_receipt_owners).setMessage(R.string.receipts_receipt_not_allowed)
            .setPositiveButton(R.string.ok, null).show()
    }

    /** Split (F6): the chosen stored orders can be moved onto another receipt of the table. */
    fun showSplitReceiptDialog(fragment: ReceiptDetailFragment, receipt: Receipt) {
        val context = fragment.context ?: return
        val orders = receiptOrders.value.orEmpty()
        if (orders.isEmpty()) return
        val chosen = BooleanArray(orders.size)
        AlertDialog.Builder(context)
            .setTitle(R.string.split_receipt)
            .setMultiChoiceItems(orders.map { HtmlCompat.fromHtml(it.order.displayTextSimple, 0) }.toTypedArray(), chosen) { _, which, checked ->
                chosen[which] = checked
            }
            .setPositiveButton(R.string.merge_into_receipt) { dialog, which ->
                val items = orders.filterIndexed { i, _ -> chosen[i] }.map { SplitReceiptItem(it.order, MutableLiveData(it.order.quantity)) }
                ReceiptOptionClickListener(this, fragment, receipt, items).onClick(dialog, which)
            }
            .setNeutralButton(R.string.split_receipt) { _, _ ->
                // The picked orders go onto a new receipt, once an employee of the split's role has signed in.
                val items = ArrayList(orders.filterIndexed { i, _ -> chosen[i] }.map { SplitReceiptItem(it.order, MutableLiveData(it.order.quantity)) })
                if (items.isEmpty() || items.size == orders.size) return@setNeutralButton
                OrderViewModel.authenticate(orderViewModel, fragment.requireActivity(), R.string.split_receipt, posConfigs.value.splitReceiptMinRole()) {
                    app.util2.launchOnIoNamed("splitReceipt") { SplitReceiptsAction(orderViewModel, receipt, items)() }
                }
            }
            .setNegativeButton(R.string.action_cancel, null)
            .show()
    }

    /** The receipt to another table (F9): an employee of changeTableMinRole's role signs in, then the table picker tells the page the table. */
    fun showTableSelect(fragment: ReceiptDetailFragment) {
        val activity = fragment.activity ?: return
        val posId = orderViewModel.pos.value?.id ?: return
        OrderViewModel.authenticate(orderViewModel, activity, R.string.tables, posConfigs.value.changeTableMinRole()) {
            androidx.lifecycle.ViewModelProvider(activity, mk.ebar.management.App.viewModelFactory)[app.tables2.TableSelectViewModel::class.java].chooseListener = fragment
            app.tables2.TableSelectFragment().apply { arguments = android.os.Bundle().apply { putLong("pos_id", posId); putInt("table_select_option", app.tables2.TableFilter.BOTH.ordinal) } }
                .show(fragment.childFragmentManager, "table_select")
        }
    }

    fun changeTable(receipt: Receipt, tableId: Long) =
        app.util2.launchOnIoNamed("changeTable") { app.pos.ReceiptTableUpdate(orderViewModel, receipt.id, tableId, receipt.tableId)() }

    /** Lists the table's other receipts; picking one merges the items into it after a login. */
    fun showMergeReceiptsDialog(fragment: ReceiptDetailFragment, items: List<SplitReceiptItem>, receipt: Receipt) {
        val table = selectedTable.value ?: return
        val role = posState.value?.role ?: return
        val ids = items.map { it.order.id }.toSet()
        val orders = receiptOrders.value.orEmpty().filter { it.order.id in ids }
        subscribeAsync(database.receiptDao().getByTableId(table.id)) { result ->
            val others = (result as? List<*>)?.filterIsInstance<Receipt>()?.filter { it.id != receipt.id }
            val context = fragment.context
            if (others.isNullOrEmpty() || context == null) return@subscribeAsync
            AlertDialog.Builder(context)
                .setTitle(R.string.merge_into_receipt)
                .setItems(others.map { "#${it.receiptNum}" }.toTypedArray()) { dialog, which ->
                    TableSelectClickListener(fragment, others[which].id, this, role, orders).onClick(dialog, which)
                }
                .show()
        }
    }

    /** Once a receipt's transfer ends the dialog closes and the POS choice opens again, as PosReceiptDoneAction does. */
    open class DialogDismissNotifier(val dialog: android.content.DialogInterface, val fragment: ReceiptDetailFragment,
                                     continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            dialog.dismiss()
            (fragment.activity as? app.ui.UpdateActivity)?.showSelectPosDialog() ?: Unit
        }
    }

    /** The same, after the change amount was asked first. */
    class DialogDismissNotifierAlt(dialog: android.content.DialogInterface, fragment: ReceiptDetailFragment,
                                   continuation: kotlin.coroutines.Continuation<*>?) : DialogDismissNotifier(dialog, fragment, continuation)
}
