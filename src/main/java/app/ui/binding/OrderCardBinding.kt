/*
 * Binds an OrdersGroup to an order card. The card has a status button whose label, colours and
 * click action follow the receipt's OrderStatus, a cancel button, a receipt button, a status
 * title, a background for each status, an elapsed-time view started from the first order, and a
 * RecyclerView of the orders. Setters and LiveData change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, recomputes only the values
 * whose inputs changed, and writes them to the views. Button clicks arrive through two
 * ClickCallback instances and are handled in _internalCallbackOnClick.
 */
package app.ui.binding

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.Role
import mk.ebar.management.ui.views.TimeElapsedTextView
import app.orders.ItemAcceptClickListener
import app.orders.ItemReadyClickListener
import app.orders.OrderDialogFragment
import app.orders.OrderFinishClickListener
import app.orders.OrderListAdapter
import app.orders.OrdersGroup
import app.orders.ReceiptItemClickListener
import app.orders.ReceiptOrderIdsClickListener
import app.orders.ReceiptOrdersClickListener
import app.ui.RecyclerViewBinder
import app.util2.BindingAdapters

class OrderCardBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : OrderCardBindingBase(component, view, os[5] as Button?, os[6] as Button?, os[4] as ImageButton?, os[3] as RecyclerView?, os[1] as TextView?, os[2] as TimeElapsedTextView?),
    ClickCallback.Listener {
    /**
     * Input bits are 0x1 orders LiveData, 0x2 receipt LiveData, 0x4 blockAction LiveData, 0x8
     * ordersGroup, 0x10 handler, 0x20 fragmentManager and 0x40 full invalidation. executeBindings
     * also ORs derived bits into its local copy: 0x80 or 0x100 when the blockAction value is false
     * or true, and 0x200 or 0x400 when the status is not or is ORDERED. The -1 start value is
     * replaced by 0x40 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout
    val cancelOrdersListener: ClickCallback
    val showReceiptListener: ClickCallback

    /**
     * mapBindings collects the layout's 7 bound views into os. Index 0 is the root
     * ConstraintLayout, and indices 1 to 6 are handed to the base-class constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        mapBindings(component, view, 7, null, null)
    )

    init {
        cancelOrdersButton.setTag(null)
        statusButton.setTag(null)
        receiptButton.setTag(null)
        ordersRecyclerView.setTag(null)
        rootLayout = os[0] as ConstraintLayout
        rootLayout.setTag(null)
        statusTextView.setTag(null)
        timeElapsedView.setTag(null)
        setRootTag(view)
        // The ids 2 and 1 are the sourceId values that _internalCallbackOnClick switches on. 2
        // opens the cancel-orders dialog and 1 opens the receipt confirmation.
        cancelOrdersListener = ClickCallback(this, 2)
        showReceiptListener = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Only 0x40 is set, but every mask tested in executeBindings includes 0x40, so the next bind
     * recomputes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    fun onChangeOrdersLiveData(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    fun onChangeReceiptLiveData(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
     * orders, 1 is receipt and 2 is blockAction. Only fieldId 0 sets a bit; any other change
     * returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeOrdersLiveData(fieldId)
            1 -> return onChangeReceiptLiveData(fieldId)
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Id 7 replaces the whole group and sets 0x8, which every value-computing mask in
     * executeBindings includes. Ids 4 and 5 go through the dedicated setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (7 == variableId) {
            ordersGroup = variable as OrdersGroup?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(7)
            requestRebind()
        } else if (4 == variableId) {
            setHandler(variable as ReceiptItemClickListener?)
        } else if (5 == variableId) {
            setFragmentManager(variable as FragmentManager?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x10 appears only in masks 0x7b and 0x5b. A new handler therefore re-reads the orders
     * and the receipt and reconfigures the status button, which needs the handler's posRepository.
     */
    fun setHandler(Handler: ReceiptItemClickListener?) {
        handler = Handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    /**
     * Bit 0x20 re-reads the orders list and rebinds the RecyclerView, which is the only view that
     * receives the fragment manager.
     */
    fun setFragmentManager(FragmentManager: FragmentManager?) {
        fragmentManager = FragmentManager
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // Receipt button: shows a confirmation dialog whose positive button runs
            // ReceiptOrderIdsClickListener with the current receipt and orders. Nothing happens if
            // the handler, the group or either LiveData is null. A LiveData that holds a null
            // value throws at the !! checks.
            1 -> {
                val RestaurantViewModelHandler = handler
                val OrdersVariable = ordersGroup
                if (RestaurantViewModelHandler != null && OrdersVariable != null) {
                    val ordersReceipt = OrdersVariable.receiptLiveData
                    if (ordersReceipt != null) {
                        val OrdersReceiptLiveDataValue = ordersReceipt.value as Receipt?
                        val ordersLiveData = OrdersVariable.ordersLiveData
                        if (ordersLiveData != null) {
                            val OrdersLiveDataValue = ordersLiveData.value as List<Order>?
                            val view = callbackArg_0!!
                            val receipt = OrdersReceiptLiveDataValue!!
                            val ordersValue = OrdersLiveDataValue!!
                            AlertDialog.Builder(view.context)
                                .setTitle(view.context.getString(2132018039))
                                .setMessage(2132018038)
                                .setNeutralButton(2132017284, null)
                                .setPositiveButton(
                                    2132017447,
                                    ReceiptOrderIdsClickListener(
                                        RestaurantViewModelHandler,
                                        receipt,
                                        ordersValue
                                    )
                                )
                                .create()
                                .show()
                        }
                    }
                }
            }
            // Cancel button: opens OrderDialogFragment with the ids of all current orders under
            // order_ids; for example, orders 5 and 9 give [5, 9]. The dialog uses the child
            // fragment manager of the handler's source fragment, and nothing is shown if that
            // reference returns null.
            2 -> {
                val RestaurantViewModelHandler = handler
                val OrdersVariable = ordersGroup
                if (RestaurantViewModelHandler != null && OrdersVariable != null) {
                    val ordersLiveData = OrdersVariable.ordersLiveData
                    if (ordersLiveData != null) {
                        val OrdersLiveDataValue = ordersLiveData.value as List<Order>
                        val childFragmentManager =
                            RestaurantViewModelHandler.sourceFragmentRef.get()?.childFragmentManager
                        if (childFragmentManager != null) {
                            val dialog = OrderDialogFragment()
                            val bundle = Bundle()
                            bundle.putLongArray("order_ids", OrdersLiveDataValue.map { it.id }.toLongArray())
                            dialog.arguments = bundle
                            dialog.show(childFragmentManager, "cancel_orders")
                        }
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val Orders = ordersGroup
        val Handler = handler
        val FragmentManagerValue = fragmentManager
        var OrdersList: List<Order>? = null
        var OrdersOrdersAdapter: OrderListAdapter? = null
        var BlockActionEqualsStatusOrdering = false
        var OrdersTitleRes = 0
        var BlockActionEqualsStatusOrderedOrLater = false
        var BlockAction = false
        var ReceiptValue: Receipt? = null
        var OrdersReceiptStatus: OrderStatus? = null
        var OrdersFirstCreated = 0L
        if ((dirtyFlags and 0x7fL) != 0L) {
            // The orders list is re-read for every input except blockAction (0x4) alone, because
            // the list also feeds the status button and the RecyclerView.
            if ((dirtyFlags and 0x7bL) != 0L) {
                val ordersLiveData = Orders?.ordersLiveData
                updateLiveDataRegistration(0, ordersLiveData)
                OrdersList = ordersLiveData?.value as List<Order>?
                if ((dirtyFlags and 0x49L) != 0L) {
                    // An empty or null list leaves OrdersFirstCreated at 0, and that 0 is still
                    // passed to setTime below.
                    val order = if (OrdersList != null) {
                        if (OrdersList.size <= 0) null else OrdersList[0]
                    } else null
                    if (order != null) {
                        OrdersFirstCreated = order.created
                    }
                }
            }
            if ((dirtyFlags and 0x69L) != 0L && Orders != null) {
                OrdersOrdersAdapter = Orders.ordersAdapter
            }
            // The receipt and status are read when orders, receipt, group, handler or invalidation
            // change. The status-derived flags are recomputed only for a new group or a full
            // invalidation (0x48).
            if ((dirtyFlags and 0x5bL) != 0L) {
                val receiptLiveData = Orders?.receiptLiveData
                OrdersReceiptStatus = Orders?.status
                updateLiveDataRegistration(1, receiptLiveData)
                ReceiptValue = receiptLiveData?.value as Receipt?
                if ((dirtyFlags and 0x48L) != 0L) {
                    BlockActionEqualsStatusOrdering = OrdersReceiptStatus == OrderStatus.ORDERING
                    val ordinal: Int
                    if (OrdersReceiptStatus != null) {
                        ordinal = OrdersReceiptStatus.ordinal
                        OrdersTitleRes = OrdersReceiptStatus.titleResId
                    } else {
                        // A null status is treated as ordinal 0, and the title resource stays 0.
                        ordinal = 0
                    }
                    BlockActionEqualsStatusOrderedOrLater = ordinal >= OrderStatus.ORDERED.ordinal
                }
            }
            if ((dirtyFlags and 0x4cL) != 0L) {
                val blockActionLiveData = Orders?.blockAction
                updateLiveDataRegistration(2, blockActionLiveData)
                // safeUnbox turns a missing value into false. The result is recorded as derived
                // bit 0x100 for true or 0x80 for false, so the later steps can branch on it.
                BlockAction = safeUnbox(blockActionLiveData?.value as Boolean?)
                dirtyFlags = if (BlockAction) dirtyFlags or 0x100L else dirtyFlags or 0x80L
            }
        }
        var BlockActionEqualsStatusOrdered = false
        if ((dirtyFlags and 0x100L) != 0L) {
            // The status is read again here because the 0x5b block that normally sets it does not
            // run when only blockAction changed (bit 0x4).
            if (Orders != null) {
                OrdersReceiptStatus = Orders.status
            }
            BlockActionEqualsStatusOrdered = OrdersReceiptStatus == OrderStatus.ORDERED
            dirtyFlags = if (BlockActionEqualsStatusOrdered) dirtyFlags or 0x400L else dirtyFlags or 0x200L
        }
        // the cancel button shows for ordered or preparing orders while actions are allowed
        var ShowButton = (dirtyFlags and 0x200L) != 0L && OrdersReceiptStatus == OrderStatus.PREPARING
        // Together with the check after it, this leaves ShowButton true only when blockAction's
        // value is true and the status is ORDERED or PREPARING. For example, true with READY hides
        // the button, and false with ORDERED hides it too.
        if ((dirtyFlags and 0x100L) != 0L) {
            if (BlockActionEqualsStatusOrdered) {
                ShowButton = true
            }
        } else {
            ShowButton = false
        }
        // When the blockAction, group and invalidation bits are all clear, ShowButton is forced to
        // false, but the button's visibility is not touched below.
        val blockActionChanged = (dirtyFlags and 0x4cL) != 0L
        if (!blockActionChanged || !BlockAction) {
            ShowButton = false
        }
        // Click listeners are attached only on a full invalidation. They read handler and
        // ordersGroup at click time, so later changes to those need no new listeners.
        if ((dirtyFlags and 0x40L) != 0L) {
            cancelOrdersButton.setOnClickListener(cancelOrdersListener)
            receiptButton.setOnClickListener(showReceiptListener)
        }
        if (blockActionChanged) {
            BindingAdapters.setVisibleOrGone(cancelOrdersButton, ShowButton)
        }
        if ((dirtyFlags and 0x5bL) != 0L) {
            val button = statusButton
            // The status button stays as it is unless the list, handler, status and receipt are
            // all present. It is enabled only for a non-empty list and a loaded employee profile.
            if (OrdersList != null && Handler != null && OrdersReceiptStatus != null && ReceiptValue != null) {
                val viewModel = Handler.posRepository
                button.isEnabled = !OrdersList.isEmpty() && viewModel.employeeProfile.value != null
                // Each active status gets its own label, tint, text colour and click listener.
                // FINISHED and CANCELED fall to else and hide the button.
                when (OrdersReceiptStatus) {
                    OrderStatus.ORDERING -> {
                        button.setText(2132017321)
                        ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(button.context, 2131099712))
                        button.setTextColor(ContextCompat.getColorStateList(button.context, 2131099713))
                        button.setOnClickListener(ReceiptOrdersClickListener(Handler, OrdersList))
                        button.visibility = View.VISIBLE
                    }
                    OrderStatus.ORDERED -> {
                        button.setText(2132017270)
                        ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(button.context, 2131099698))
                        button.setTextColor(button.context.getColor(2131099694))
                        button.setOnClickListener(ItemAcceptClickListener(Handler, button, ReceiptValue, OrdersList))
                        button.visibility = View.VISIBLE
                    }
                    OrderStatus.PREPARING -> {
                        button.setText(2132017326)
                        // only shift managers and above may mark orders as ready
                        val role = viewModel.employeeProfile.value?.employee?.role
                        if (role == null || !role.isAtLeast(Role.SHIFT_MANAGER)) {
                            button.isEnabled = false
                        }
                        ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(button.context, 2131099714))
                        button.setTextColor(button.context.getColor(2131099717))
                        button.setOnClickListener(ItemReadyClickListener(Handler, OrdersList))
                        button.visibility = View.VISIBLE
                    }
                    OrderStatus.READY -> {
                        button.setText(2132017298)
                        ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(button.context, 2131099709))
                        button.setTextColor(button.context.getColor(2131099696))
                        button.setOnClickListener(OrderFinishClickListener(Handler, OrdersList))
                        button.visibility = View.VISIBLE
                    }
                    else -> {
                        button.visibility = View.GONE
                    }
                }
            }
        }
        if ((dirtyFlags and 0x48L) != 0L) {
            // The receipt button is shown only while the status is ORDERING. The elapsed-time view
            // is visible for ORDERED and every status declared after it, and invisible otherwise.
            BindingAdapters.setVisibleOrGone(receiptButton, BlockActionEqualsStatusOrdering)
            val view: View = rootLayout
            if (OrdersReceiptStatus != null) {
                val resources = view.resources
                // This when has no else and is used as an expression, so these six constants are
                // all of OrderStatus. The four active statuses share one background, and FINISHED
                // and CANCELED each have their own.
                val id = when (OrdersReceiptStatus) {
                    OrderStatus.ORDERING,
                    OrderStatus.ORDERED,
                    OrderStatus.PREPARING,
                    OrderStatus.READY -> 2131230863
                    OrderStatus.FINISHED -> 2131230865
                    OrderStatus.CANCELED -> 2131230864
                }
                view.background = resources.getDrawable(id, null)
            }
            BindingAdapters.setTextRes(statusTextView, OrdersTitleRes)
            BindingAdapters.setVisibleOrInvisible(timeElapsedView, BlockActionEqualsStatusOrderedOrLater)
        }
        if ((dirtyFlags and 0x69L) != 0L) {
            // Rebinds the order rows when the orders data, group, fragment manager or invalidation
            // bit changes. The adapter comes from the group and is null when there is no group.
            RecyclerViewBinder.bindItems(ordersRecyclerView, OrdersList, OrdersOrdersAdapter, null, FragmentManagerValue)
        }
        if ((dirtyFlags and 0x49L) != 0L) {
            // The timer restarts from the first order's created value, or from 0 when there are no
            // orders.
            timeElapsedView.setTime(OrdersFirstCreated)
        }
    }
}
