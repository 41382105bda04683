/*
 * Binds the order list screen for one receipt: header text, elapsed time since creation, a table
 * label, a close button and a RecyclerView of orders grouped by status. Three variables (receipt
 * orders, an OrderActions handler and a FragmentManager) and the employee profile LiveData each
 * set their own bit in dirtyFlags. executeBindings masks those bits, so each block of view updates
 * runs only when one of its inputs changed. The more, print and close buttons share one
 * ClickCallback.Listener, and _internalCallbackOnClick dispatches on sourceId. The close branch
 * checks the receipt's order counts, invoice type and fiscal print status to choose either a
 * dialog or a direct repository call.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import app.common.QuickAmountCallback
import app.orders.CashReceiptPrintListener
import app.orders.ClosePromptListener
import app.orders.DismissOnlyListener
import app.orders.FiscalPrintConfirmListener
import app.orders.InvoiceMarkerPrintListener
import app.orders.OrderActions
import app.orders.OrderActionsDelegate
import app.orders.OrderProviderDismissListener
import app.orders.OrdersGroup
import app.orders.PrinterSelectionPosFunction
import app.orders.PrinterUrlFunction
import app.orders.ReceiptActionClickListener
import app.orders.ReceiptItemClickListener
import app.orders.ReceiptListAdapter
import app.pos.SetReceiptCanceledAction
import app.sorting.EntryComparator
import app.sorting.ItemComparator
import app.ui.LifecycleBinder
import app.util2.launchNamed
import app.util2.setupRecycledViewPool
import app.util2.subscribeSingle
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptOrders
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.VirtualTableType
import mk.ebar.management.data.model.isCloseReceiptChangeEnabled
import mk.ebar.management.ui.views.TimeElapsedTextView
import pos.ui.QuickAmountDialogFragment
import pos.ui.TableReceiptsDialog

class ReceiptOrdersBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ReceiptOrdersBinding(
    component,
    root,
    bindings[4] as RecyclerView,
    bindings[2] as TimeElapsedTextView,
    bindings[1] as TextView,
    bindings[3] as TextView
), ClickCallback.Listener {

    /**
     * mapBindings fills 11 view slots and uses ID_TO_INDEX for views that have ids. Slots 0 to 7
     * are cast by type, so the layout must put views of those types there.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, ID_TO_INDEX))

    /**
     * Bits: 1 means the employee profile LiveData changed, 2 receiptOrders, 4 handler, 8
     * fragmentManager, and 16 is a full refresh. The starting value of -1 is replaced by 16 in the
     * second init block.
     */
    var dirtyFlags: Long = -1L

    val moreButton: ImageButton = bindings[5] as ImageButton
    val printButton: Button = bindings[6] as Button
    val closeButton: Button = bindings[7] as Button

    init {
        (bindings[0] as RelativeLayout).tag = null
        moreButton.tag = null
        printButton.tag = null
        closeButton.tag = null
        recyclerView.tag = null
        elapsedTimeText.tag = null
        headerText.tag = null
        footerText.tag = null
        setRootTag(root)
    }

    /**
     * The ids 3, 1 and 2 select the close, more and print branches of _internalCallbackOnClick.
     */
    val closeClickListener = ClickCallback(this, 3)
    val moreClickListener = ClickCallback(this, 1)
    val printClickListener = ClickCallback(this, 2)

    init {
        invalidateAll()
    }

    /**
     * Each branch reads the current handler and receiptOrders at click time and does nothing
     * without a handler. When a handler is present, receiptOrders must also be set, or the !!
     * throws.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        when (sourceId) {
            // Loads the POS record for this receipt id as a Single, then hands it to
            // PrinterSelectionPosFunction together with the handler, the id and the receipt
            // orders.
            1 -> {
                val y = receiptHandler
                val x = receiptOrders
                if (y != null) {
                    x!!
                    val id = x.receipt.id
                    subscribeSingle(
                        y.posRepository.database.posDao().getPosSingle(id),
                        PrinterSelectionPosFunction(y, id, x)
                    )
                }
            }
            // Opens TableReceiptsDialog for this receipt's table and id in the fragment's child
            // fragment manager. Nothing happens if the fragment reference is empty.
            2 -> {
                val y = receiptHandler
                val x = receiptOrders
                if (y != null) {
                    x!!
                    val fragment = y.fragmentRef.get()
                    if (fragment != null) {
                        TableReceiptsDialog.show(
                            fragment.childFragmentManager,
                            x.receipt.tableId,
                            x.receipt.id,
                            host = y.bridge
                        )
                    }
                }
            }
            // The close branch needs a live fragment, its context, a loaded employee profile and
            // an employee. If any of these is missing, the click returns without doing anything.
            3 -> {
                val y = receiptHandler
                val x = receiptOrders
                if (y != null) {
                    x!!
                    val fragmentRef = y.fragmentRef
                    val fragment = fragmentRef.get() ?: return
                    val context = fragment.context ?: return
                    val viewModel = y.posRepository
                    val profile = viewModel.employeeProfile.value ?: return
                    val employee = profile.employee
                    if (employee == null) {
                        return
                    }
                    // A receipt with no orders only gets a confirmation dialog, whose positive
                    // button goes to ReceiptActionClickListener.
                    if (x.ordersCount == 0) {
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle(2132017531)
                        builder.setMessage(2132017525)
                        builder.setNegativeButton(2132017411, ClosePromptListener())
                        builder.setPositiveButton(2132017447, ReceiptActionClickListener(y, x))
                        val dialog = builder.create()
                        LifecycleBinder.bindDialog(dialog, y.bridge)
                        dialog.show()
                        return
                    }
                    // When orders exist but every one is canceled, setReceiptCanceled is launched
                    // directly and no dialog is shown.
                    if (x.notCanceledOrdersCount == 0) {
                        val id = x.receipt.id
                        val employeeId = employee.employeeId
                        launchNamed(
                            "setReceiptCanceled",
                            SetReceiptCanceledAction(false, viewModel, id, employeeId, null)
                        )
                        return
                    }
                    val type = ReceiptInvoiceType.CASH
                    // Handles receipts invoiced as neither CASH nor POS. For NONE, a fiscal print
                    // is requested first unless one is already printed. Any other type goes
                    // through the POS record lookup and PrinterUrlFunction.
                    if (!listOf(type, ReceiptInvoiceType.POS).contains(x.receipt.invoiceType)) {
                        if (x.receipt.invoiceType == ReceiptInvoiceType.NONE) {
                            // The dialog offers a cash receipt print on the positive button or an
                            // invoice marker print on the neutral one, and the builder is passed
                            // to both listeners.
                            if (x.receipt.fiscalPrintStatus != PrintStatus.PRINTED) {
                                val builder = AlertDialog.Builder(context)
                                builder.setTitle(2132017531)
                                builder.setMessage(2132017527)
                                builder.setNegativeButton(2132017411, OrderProviderDismissListener(0))
                                builder.setPositiveButton(
                                    2132017530,
                                    CashReceiptPrintListener(y, x, employee, builder)
                                )
                                builder.setNeutralButton(
                                    2132017998,
                                    InvoiceMarkerPrintListener(y, x, employee, builder)
                                )
                                val dialog = builder.create()
                                LifecycleBinder.bindDialog(dialog, y.bridge)
                                dialog.show()
                                return
                            }
                            // The fiscal print is already done, so the receipt closes without a
                            // dialog.
                            viewModel.closeReceipt(x.receipt, employee.employeeId, false)
                            return
                        }
                        subscribeSingle(
                            viewModel.database.posDao().getPosSingle(x.receipt.id),
                            { PrinterUrlFunction(y, context, x, employee).invoke(it) }
                        )
                        return
                    }
                    // From here on the invoice type is CASH or POS, and a receipt whose fiscal
                    // print is already done closes at once.
                    if (x.receipt.fiscalPrintStatus == PrintStatus.PRINTED) {
                        viewModel.closeReceipt(x.receipt, employee.employeeId, false)
                        return
                    }
                    // POS receipts get a print confirmation dialog, and so do CASH receipts when
                    // the restaurant config disables change entry. Example: an unprinted CASH
                    // receipt with change entry enabled skips this dialog and opens the quick
                    // amount dialog below; the same receipt with change entry disabled shows this
                    // dialog instead.
                    if (x.receipt.invoiceType != type ||
                        !viewModel.restaurantConfig.value.isCloseReceiptChangeEnabled()
                    ) {
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle(2132017531)
                        builder.setMessage(2132017527)
                        builder.setNegativeButton(2132017411, DismissOnlyListener())
                        builder.setPositiveButton(
                            2132017530,
                            FiscalPrintConfirmListener(y, x, employee, builder)
                        )
                        val dialog = builder.create()
                        LifecycleBinder.bindDialog(dialog, y.bridge)
                        dialog.show()
                        return
                    }
                    // Reads the fragment reference again, then opens QuickAmountDialogFragment for
                    // this receipt with a QuickAmountCallback built from the handler and the
                    // receipt orders.
                    val changeFragment = fragmentRef.get()
                    if (changeFragment != null) {
                        val childFragmentManager = changeFragment.childFragmentManager
                        if (childFragmentManager != null) {
                            QuickAmountDialogFragment.Factory.show(
                                childFragmentManager,
                                x.receipt.id,
                                QuickAmountCallback(1, y, x)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Masks: 0x12 (receiptOrders or full refresh) drives the header, time, footer and
     * close-enabled state. 0x17 (profile, receiptOrders, handler or full refresh) drives close
     * visibility. 0x1e (everything but profile) rebuilds the list, and 0x10 attaches the
     * listeners. Example: setFragmentManager gives flags 8, so only the list block runs and the
     * adapter receives the new manager. A profile emission gives flags 1, so only close visibility
     * is recomputed.
     */
    override fun executeBindings() {
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val receiptOrders = this.receiptOrders
        val handler = this.receiptHandler
        val fragmentManager = this.fragmentManager
        var orders: List<Order>? = null
        var profile: EmployeeProfile? = null
        var receipt: Receipt? = null
        var displayReceiptNum: String? = null
        var canClose = false
        var created = 0L
        if ((flags and 0x1fL) != 0L) {
            if ((flags and 0x1eL) != 0L) {
                if (receiptOrders != null) {
                    orders = receiptOrders.orders
                    receipt = receiptOrders.receipt
                }
                // created and the display number are read only when the 0x12 header block will use
                // them; otherwise they keep their defaults.
                if ((flags and 0x12L) != 0L && receipt != null) {
                    created = receipt.created
                    displayReceiptNum = receipt.getDisplayReceiptNum()
                }
            }
            canClose = if ((flags and 0x12L) != 0L && receiptOrders != null) receiptOrders.canClose else false
            if ((flags and 0x17L) != 0L) {
                // Registers the profile LiveData in slot 0, so its later changes come back through
                // onFieldChange as bit 1. With no handler, null is registered in that slot.
                val viewModel = handler?.posRepository
                val profileLiveData = viewModel?.employeeProfile
                updateLiveDataRegistration(0, profileLiveData)
                profile = profileLiveData?.value
            }
        }
        val listFlags = flags and 0x1eL
        if ((flags and 0x10L) != 0L) {
            moreButton.setOnClickListener(moreClickListener)
            printButton.setOnClickListener(printClickListener)
            closeButton.setOnClickListener(closeClickListener)
        }
        if ((flags and 0x12L) != 0L) {
            closeButton.isEnabled = canClose
            val timeView = elapsedTimeText
            timeView.setTime(created)
            TextViewBindingAdapter.setText(headerText, displayReceiptNum)
            val tableView = footerText
            val tableName = receiptOrders?.tableName
            // TO_GO and STAFF match either the literal name or the VirtualTableType name, and each
            // shows a fixed string resource. Any other table shows the group, then a space, then
            // the name: group A and table 5 give "A 5". A missing receiptOrders shows a dash.
            if (tableName == "TO_GO") {
                tableView.setText(2132017932)
            } else if (tableName == VirtualTableType.TO_GO.tableName) {
                tableView.setText(2132017932)
            } else if (tableName == "STAFF") {
                tableView.setText(2132018065)
            } else if (tableName == VirtualTableType.STAFF.tableName) {
                tableView.setText(2132018065)
            } else {
                tableView.text = if (receiptOrders == null) {
                    "-"
                } else {
                    "${receiptOrders.tableGroup} ${receiptOrders.tableName}"
                }
            }
        }
        if ((flags and 0x17L) != 0L) {
            val view: View = closeButton
            // Shift managers may close any receipt, others only their own
            var visibility = 8
            // 8 is View.GONE and 0 is View.VISIBLE. The button shows only when canClose is true
            // and either the role is at least SHIFT_MANAGER or the receipt's employeeId is
            // non-null and equals the profile's. Without receiptOrders or a profile, the button
            // stays hidden.
            if (receiptOrders != null && profile != null) {
                val employee = profile.employee
                if (receiptOrders.canClose) {
                    if (!employee.role.isAtLeast(Role.SHIFT_MANAGER)) {
                        val employeeId = employee.employeeId
                        val ordersEmployeeId = receiptOrders.employeeId
                        if (ordersEmployeeId != null && employeeId == ordersEmployeeId) {
                            visibility = 0
                        }
                    } else {
                        visibility = 0
                    }
                }
                view.visibility = visibility
            } else {
                view.visibility = 8
            }
        }
        if (listFlags != 0L) {
            val recycler = recyclerView
            // The list needs a receipt, orders and a handler; if any of them is missing, the
            // current adapter and its items are left as they were.
            if (receipt != null && orders != null && handler != null) {
                var adapter = recycler.adapter as? ReceiptListAdapter
                val viewModel = handler.posRepository
                // A stale adapter is dropped and rebuilt. The item click listener is built with
                // the receipt that is current when the adapter is created.
                if (adapter != null && adapter.isStale()) {
                    adapter = null
                }
                if (adapter == null) {
                    val context = recycler.context
                    val itemClickListener =
                        ReceiptItemClickListener(context, handler.fragmentRef, viewModel, receipt)
                    adapter = ReceiptListAdapter(itemClickListener)
                    recycler.adapter = adapter
                }
                adapter.fragmentManager = fragmentManager
                // Orders are grouped by status. An OrdersGroup with the same status is reused from
                // the adapter's items, so its LiveData objects persist across passes; a new status
                // gets a fresh group with its own OrderActionsDelegate.
                val groupedOrders = orders.groupBy { it.status }
                val groups = ArrayList<OrdersGroup>(groupedOrders.size)
                for (entry in groupedOrders.entries) {
                    var group = adapter.items.firstOrNull { (it as OrdersGroup).status == entry.key } as OrdersGroup?
                    if (group == null) {
                        group = OrdersGroup(OrderActionsDelegate(viewModel, handler), entry.key)
                    }
                    val receiptLiveData = group.receiptLiveData
                    // A value is assigned only when it differs, because setting a LiveData
                    // notifies its observers even when the new value is equal.
                    if (receiptLiveData.value != receipt) {
                        receiptLiveData.value = receipt
                    }
                    val sortedOrders = entry.value.sortedWith(EntryComparator())
                    val ordersLiveData = group.ordersLiveData
                    if (ordersLiveData.value != sortedOrders) {
                        ordersLiveData.value = sortedOrders
                    }
                    groups.add(group)
                }
                if (recycler.layoutManager == null) {
                    recycler.layoutManager = LinearLayoutManager(recycler.context, 1, false)
                }
                // Groups are sorted by ItemComparator, and the orders inside each group by
                // EntryComparator, whatever order groupBy produced.
                adapter.replaceItems(groups.sortedWith(ItemComparator()))
                setupRecycledViewPool(recycler, ReceiptListAdapter::class)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 16L }
        requestRebind()
    }

    /**
     * Only the profile LiveData registered in slot 0 is observed. A change with fieldId 0 sets bit
     * 1 and reports true; everything else returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Variable ids: 7 is receiptOrders, 4 the handler and 5 the fragmentManager. Each setter
     * raises its own dirty bit, notifies the property and requests a rebind, and any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (7 == variableId) {
            receiptOrders = variable as ReceiptOrders?
            synchronized(this) { dirtyFlags = dirtyFlags or 2L }
            notifyPropertyChanged(7)
            requestRebind()
            return true
        }
        if (4 == variableId) {
            handler(variable as OrderActions?)
            return true
        }
        if (5 == variableId) {
            setFragmentManager(variable as FragmentManager?)
            return true
        }
        return false
    }

    fun handler(handler: OrderActions?) {
        receiptHandler = handler
        synchronized(this) { dirtyFlags = dirtyFlags or 4L }
        notifyPropertyChanged(4)
        requestRebind()
    }

    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
        synchronized(this) { dirtyFlags = dirtyFlags or 8L }
        notifyPropertyChanged(5)
        requestRebind()
    }

    /**
     * Passed to mapBindings so the header, footer and recycler views are placed in the bindings
     * array by their ids.
     */
    companion object {
        @JvmField
        val ID_TO_INDEX: SparseIntArray = SparseIntArray()

        init {
            ID_TO_INDEX.put(R.id.headerText, 8)
            ID_TO_INDEX.put(R.id.footerText, 9)
            ID_TO_INDEX.put(R.id.recyclerView, 10)
        }
    }
}
