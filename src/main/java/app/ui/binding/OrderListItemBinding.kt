/*
 * Binds one DepartmentOrdersGroup to an order group row: its orders list, header texts, age-based
 * colour, receipt-status background and three bulk-action buttons. setVariable and
 * setActionListener store the inputs, and the LiveData observers feed onFieldChange. Each of these
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits, then
 * recomputes only the groups of views whose inputs changed. Button clicks return as ClickCallback
 * ids and are forwarded to the OrdersItemListener with the current group.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.ui.views.ButtonDrawableCenter
import mk.ebar.management.ui.views.TimeElapsedTextView
import app.orders.DepartmentOrdersGroup
import app.orders.OrdersAdapter
import app.orders.OrdersItemListener
import app.ui.RecyclerViewBinder
import app.util2.AppUtils
import app.util2.setVisibleOrGone

/**
 * Binding for a group of orders with bulk accept, cancel and ready actions.
 */
class OrderListItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    i: Array<out Any?>,
) : ReceiptDetailBinding(
    component,
    view,
    i[8] as TextView,
    i[4] as RecyclerView,
    i[9] as TextView,
    i[6] as ButtonDrawableCenter,
    i[5] as ButtonDrawableCenter,
    i[1] as TextView,
    i[3] as TimeElapsedTextView,
    i[7] as ButtonDrawableCenter,
), ClickCallback.Listener {

    /**
     * mapBindings fills an eleven-slot array; the supertype takes eight slots, init takes slots 0
     * and 2, and slot 10 comes from sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds),
    )

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply { put(2131428398, 10) }
    }

    /**
     * Bits: 0x1 orders LiveData, 0x2 receiptStatus LiveData, 0x4 group replaced, 0x8 listener
     * replaced, 0x10 full invalidate. 0x20 and 0x40 are only set on the local copy during binding.
     */
    var mDirtyFlags: Long = -1

    val rootLayout: RelativeLayout
    val orderNum: TextView
    val readyClickListener: ClickCallback
    val cancelClickListener: ClickCallback
    val acceptClickListener: ClickCallback

    /**
     * The supertype already holds the other views, so only rootLayout and orderNum are read from
     * the array here before tags are cleared.
     */
    init {
        subtitleText.tag = null
        itemsList.tag = null
        titleText.tag = null
        rootLayout = i[0] as RelativeLayout
        rootLayout.tag = null
        orderNum = i[2] as TextView
        orderNum.tag = null
        printButton.tag = null
        emailButton.tag = null
        statusText.tag = null
        elapsedText.tag = null
        shareButton.tag = null
        setRootTag(view)

        readyClickListener = ClickCallback(this, 3)
        cancelClickListener = ClickCallback(this, 1)
        acceptClickListener = ClickCallback(this, 2)
        // Schedules the first full bind.
        invalidateAll()
    }

    /**
     * No mask in executeBindings tests 0x8. A new listener needs no view update, because the click
     * handler reads actionListener when the click happens.
     */
    fun setActionListener(actionListener: OrdersItemListener?) {
        this.actionListener = actionListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    /**
     * Replaces pending bits with 0x10, which every mask in executeBindings includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Variable id 7 is the group and 4 is the action listener; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (7 == variableId) {
            viewModel = variable as DepartmentOrdersGroup?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(7)
            requestRebind()
        }
        else if (4 == variableId) {
            setActionListener(variable as OrdersItemListener?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Local ids 0 and 1 match the updateLiveDataRegistration slots for orders and receiptStatus;
     * only fieldId 0 counts as a change.
     */
    override fun onFieldChange(localFieldId: Int, _o: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeOrders(fieldId)
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
            }
        }
        return false
    }

    fun onChangeOrders(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Masks: 0x15 is orders, group or invalidate; 0x14 is group or invalidate; 0x16 is receipt
     * status, group or invalidate; 0x17 is the union of all three.
     */
    override fun executeBindings() {
        var ordersGetItems: OrdersAdapter? = null
        var ordersValue: List<Order>? = null
        var oneProcessing = false
        var someProcessing = false
        var someCancelable = false
        var viewModelReceiptStatusValue: ReceiptStatus? = null
        var viewModel2statusText: String? = null
        var viewModel2idColorColor: Int = 0
        var vmEmployee: String? = null
        var vmPosName: String? = null
        var vmOrderNum = 0
        var vmTableName: String? = null
        var vmTime: Long = 0
        var orderValueglobalCreated: Long = 0
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = viewModel
        if ((dirtyFlags and 0x17L) != 0L) {
            if ((dirtyFlags and 0x15L) != 0L) {
                val viewModelOrdersValue = viewModel?.orders
                ordersGetItems = viewModel?.items
                updateLiveDataRegistration(0, viewModelOrdersValue)
                ordersValue = viewModelOrdersValue?.value
                if (viewModel != null) {
                    val orders = ordersValue!!
                    // Each flag needs at least one matching order. With no ORDERED
                    // order, oneProcessing stays false and the print button is gone.
                    oneProcessing = orders.count { it.status == OrderStatus.ORDERED } > 0
                    // emailButton shows while any order is PREPARING or ORDERED, and shareButton
                    // only while one is PREPARING.
                    someProcessing = orders.count { it.status == OrderStatus.PREPARING || it.status == OrderStatus.ORDERED } > 0
                    someCancelable = orders.count { it.status == OrderStatus.PREPARING } > 0
                }

                // The elapsed timer counts from the first order's created time, or from 0 when the
                // list is null or empty.
                val orderValue = ordersValue?.firstOrNull()
                orderValueglobalCreated = orderValue?.created ?: 0
            }
            if ((dirtyFlags and 0x14L) != 0L) {
                if (viewModel != null) {
                    vmEmployee = viewModel.employee
                    vmPosName = viewModel.posName
                    vmOrderNum = viewModel.orderNum
                    vmTableName = viewModel.tableName

                    // Elapsed milliseconds since the group's time. With no group it stays 0 and
                    // counts as recent.
                    vmTime = AppUtils.nowMillis() - viewModel.time
                }

                // groups younger than a minute are highlighted with a different colour
                val vmTimeRecent: Boolean = vmTime < 60 * 1000
                // The status line is a string resource formatted with the group's order number,
                // while the orderNum view receives the table name below.
                viewModel2statusText = statusText.resources.getString(2132017929, vmOrderNum)
                if (vmTimeRecent) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                viewModel2idColorColor = if (vmTimeRecent) ViewDataBinding.getColorFromResource(itemsList, 2131100723) else ViewDataBinding.getColorFromResource(itemsList, 2131101152)
            }
            if ((dirtyFlags and 0x16L) != 0L) {
                val viewModelReceiptStatus = viewModel?.receiptStatus
                updateLiveDataRegistration(1, viewModelReceiptStatus)
                viewModelReceiptStatusValue = viewModelReceiptStatus?.value
            }
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            RecyclerViewBinder.setupRecyclerView(itemsList, ordersValue, ordersGetItems, null, null)
            printButton.setVisibleOrGone(oneProcessing)
            emailButton.setVisibleOrGone(someProcessing)
            elapsedText.setTime(orderValueglobalCreated)

            shareButton.setVisibleOrGone(someCancelable)
        }

        if ((dirtyFlags and 0x14L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, vmEmployee)
            itemsList.setBackgroundColor(viewModel2idColorColor)
            TextViewBindingAdapter.setText(titleText, vmPosName)
            TextViewBindingAdapter.setText(orderNum, vmTableName)
            TextViewBindingAdapter.setText(statusText, viewModel2statusText)
        }

        if ((dirtyFlags and 0x16L) != 0L) {
            // A null receipt status leaves the current row background in place.
            if (viewModelReceiptStatusValue != null) {
                val resources = rootLayout.resources
                // The when covers every ReceiptStatus: open and reservation share one drawable,
                // and canceled and the three transfer states share another.
                val statusTextBackgroundVal = when (viewModelReceiptStatusValue) {
                    ReceiptStatus.OPEN, ReceiptStatus.RESERVATION -> 2131230873
                    ReceiptStatus.CLOSE -> 2131230875
                    ReceiptStatus.CANCELED,
                    ReceiptStatus.TRANSFER,
                    ReceiptStatus.TRANSFER_CLOSE,
                    ReceiptStatus.TRANSFER_RESERVATION -> 2131230876
                }
                rootLayout.background = resources.getDrawable(statusTextBackgroundVal, null)
            }
        }
        // Accept, cancel and ready callbacks go on printButton, emailButton and shareButton, and
        // are attached only on a full invalidate.
        if ((dirtyFlags and 0x10L) != 0L) {
            printButton.setOnClickListener(acceptClickListener)
            emailButton.setOnClickListener(cancelClickListener)
            shareButton.setOnClickListener(readyClickListener)
        }
    }

    /**
     * Clicks are ignored without a listener; the group is passed as is, even when it is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val actionListener2 = actionListener
        val viewModel2 = viewModel
        if (actionListener2 != null) {
            when (sourceId) {
                2 -> actionListener2.onAcceptAll(viewModel2)
                1 -> actionListener2.onCancelAll(viewModel2)
                3 -> actionListener2.onReadyAll(viewModel2)
            }
        }
    }
}
