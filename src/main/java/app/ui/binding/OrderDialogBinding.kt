/*
 * Binds a receipt dialog's toolbar to a ManageReceiptDialog and a ReceiptRefundViewModel: a
 * collapsible items layout, status text, a select-all checkbox, an item list and action buttons.
 * executeBindings registers four view-model LiveData under local ids 0 to 3; onFieldChange turns
 * their changes into dirty bits 0x1, 0x2, 0x4 and 0x8, which, with the view-model bit 0x20 and
 * full-invalidation bit 0x40, select the views to refresh. Clicks and checkbox changes return by
 * callback id to _internalCallbackOnClick and _internalCallbackOnCheckedChanged, which read the
 * dialog and view model at event time.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.pos.ui.OrderItemsModel
import app.pos.ui.SplitReceiptItem
import app.receipt2.ConfirmAllCallback
import app.receipt2.ConfirmSelectionCallback
import app.receipt2.ManageReceiptDialog
import app.receipt2.ReceiptRefundViewModel
import app.ui.RecyclerViewBinder
import callback.CheckedCallbackListener
import callback.ClickCallback
import app.util2.setVisibleOrGone

/**
 * The base binding receives binding slots 8, 2, 4, 9, 11, 10, 6, 1 and 3 as its toolbar layout,
 * buttons, checkbox and list.
 */
class OrderDialogBinding private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>,
) : ToolbarActionsBinding(
        component, view,
        bindings[8] as LinearLayout,
        bindings[2] as ImageButton,
        bindings[4] as AppCompatImageButton,
        bindings[9] as Button,
        bindings[11] as Button,
        bindings[10] as Button,
        bindings[6] as Button,
        bindings[1] as CheckBox,
        bindings[3] as RecyclerView,
), ClickCallback.Listener, CheckedCallbackListener.CheckedChangeHandler {

    // The base binding holds these views and variables under other names; these read and write them.
    private val itemsLayout get() = toolbarLayout
    private val cancelButton get() = menuButton
    private val rvItems get() = itemList
    private var toolbarModel
        get() = dialog
        set(value) { dialog = value }

    /**
     * Maps the view tree into NUM_BINDINGS slots, with sViewsWithIds placing one view by its id.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component, view,
            NUM_BINDINGS,
            null, sViewsWithIds
        )
    )

    /**
     * Bits: 0x1 isProcessing changed, 0x2 statusText, 0x4 itemList, 0x8 orderItems, 0x10 dialog
     * set, 0x20 view model set, 0x40 full invalidation. Starts at -1 until init calls
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1
    val statusText: TextView
    val divider: View
    val applyAllListener: ClickCallback
    val clearAllListener: ClickCallback
    val cancelListener: ClickCallback
    val confirmListener: ClickCallback
    val confirmAllListener: ClickCallback
    val checkedChangeListener: CheckedCallbackListener
    val toggleListener: ClickCallback

    init {
        itemsLayout.setTag(null)
        cancelButton.setTag(null)
        filterButton.setTag(null)
        firstButton.setTag(null)
        secondButton.setTag(null)
        thirdButton.setTag(null)
        fourthButton.setTag(null)
        selectAllBox.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        statusText = bindings[5] as TextView
        statusText.setTag(null)
        divider = bindings[7] as View
        divider.setTag(null)
        rvItems.setTag(null)
        setRootTag(view)
        // Each callback carries its own id for _internalCallbackOnClick: 2 cancel, 3 toggle, 4 and
        // 6 confirmRefund with true and false, 5 confirm selection, 7 confirm all; the checkbox
        // callback uses id 1.
        applyAllListener = ClickCallback(this, 4)
        clearAllListener = ClickCallback(this, 6)
        cancelListener = ClickCallback(this, 2)
        confirmListener = ClickCallback(this, 5)
        confirmAllListener = ClickCallback(this, 7)
        checkedChangeListener = CheckedCallbackListener(this, 1)
        toggleListener = ClickCallback(this, 3)
        // 0x40 is in every mask of executeBindings, so the first pass binds all views, registers
        // all LiveData and attaches the listeners.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            // The dialog sets bit 0x10, which no mask in executeBindings includes; only the click
            // handlers read it.
            14 -> {
                toolbarModel = value as ManageReceiptDialog?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                notifyPropertyChanged(14)
                requestRebind()
                return true
            }
            16 -> {
                setViewModel(value as ReceiptRefundViewModel?)
                return true
            }
        }
        return false
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }
    override fun invalidateAll() = synchronized(this) {
        mDirtyFlags = 0x40L
    }.let { requestRebind() }

    companion object {
        const val NUM_BINDINGS = 13

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().also {
            // Puts the view with this id into binding slot 12 when the tree is mapped.
            it.put(2131428336, 12)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // These defaults stay while no view model is set: expanded null, rotation 0, select-all
        // unchecked, no list.
        val handler = toolbarHandler
        var list: List<*>? = null
        var itemsModel: OrderItemsModel? = null
        var expanded: Boolean? = null
        var status: String? = null
        var rotation = 0
        var allChecked = false
        // 0x6f is the union of 0x1, 0x2, 0x4, 0x8, 0x20 and 0x40; only a change of the dialog
        // alone skips reading the view model.
        if (dirtyFlags and 0x6fL != 0L) {
            val expandedChanged = dirtyFlags and 0x61L
            if (expandedChanged != 0L) {
                val processing = handler?.isProcessing
                // Registering under local id 0 makes later isProcessing changes arrive at
                // onFieldChange with id 0, which sets bit 0x1.
                updateLiveDataRegistration(0, processing)
                expanded = processing?.value as Boolean?
                val isExpanded = ViewDataBinding.safeUnbox(expanded)
                if (expandedChanged != 0L) {
                    dirtyFlags = dirtyFlags or if (isExpanded) 256L else 128L
                }
                // safeUnbox turns a null value into false. Example: isProcessing true gives the
                // filter button a rotation of 180; false or null gives 0.
                rotation = if (isExpanded) 180 else 0
            }
            if (dirtyFlags and 0x62L != 0L) {
                val statusData = handler?.statusText
                updateLiveDataRegistration(1, statusData)
                status = statusData?.value as String?
            }
            if (dirtyFlags and 0x64L != 0L) {
                val itemListData = handler?.itemList
                updateLiveDataRegistration(2, itemListData)
                // itemList is read as a Boolean select-all state; null unboxes to false.
                allChecked = ViewDataBinding.safeUnbox(itemListData?.value as Boolean?)
            }
            if (dirtyFlags and 0x68L != 0L) {
                // orderItemsModel is read but not observed, so a change to it shows only when bit
                // 0x8, 0x20 or 0x40 is set.
                itemsModel = handler?.orderItemsModel
                val orderItems = handler?.orderItems
                updateLiveDataRegistration(3, orderItems)
                list = orderItems?.value as List<*>?
            }
        }
        if (dirtyFlags and 0x61L != 0L) {
            itemsLayout.setVisibleOrGone(expanded)
            divider.setVisibleOrGone(expanded)
            if (ViewDataBinding.SDK_INT >= 11) {
                filterButton.rotation = rotation.toFloat()
            }
        }
        // Listeners are attached only on full invalidation; they read the current variables when
        // fired, so later variable changes need no reattachment.
        if (dirtyFlags and 0x40L != 0L) {
            cancelButton.setOnClickListener(cancelListener)
            filterButton.setOnClickListener(toggleListener)
            firstButton.setOnClickListener(confirmListener)
            secondButton.setOnClickListener(confirmAllListener)
            thirdButton.setOnClickListener(clearAllListener)
            fourthButton.setOnClickListener(applyAllListener)
            selectAllBox.setOnCheckedChangeListener(checkedChangeListener)
        }
        if (dirtyFlags and 0x64L != 0L) {
            // Setting the checkbox here can fire checkedChangeListener;
            // _internalCallbackOnCheckedChanged ignores it when the new state equals itemList's
            // value.
            CompoundButtonBindingAdapter.setChecked(selectAllBox, allChecked)
        }
        if (dirtyFlags and 0x62L != 0L) {
            TextBindingAdapters.setText(statusText, status)
        }
        if (dirtyFlags and 0x68L != 0L) {
            // Rebinds the list and its model when orderItems changes or the view model is
            // replaced.
            RecyclerViewBinder.setupRecyclerView(
                rvItems,
                list,
                itemsModel,
                null,
                null
            )
        }
    }

    /**
     * Local field ids match the registration slots in executeBindings; each case marks its bit
     * only for change type 0 and returns true to report the change as handled.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, changeType: Int): Boolean {
        when (localFieldId) {
            0 -> return onEnabledChanged(changeType)
            1 -> return onStatusTextChanged(changeType)
            2 -> return onItemListChanged(changeType)
            3 -> {
                if (changeType == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Bit 0x20 is in all four LiveData masks, so a new view model re-registers every LiveData and
     * refreshes every bound view.
     */
    fun setViewModel(toolbarHandler: ReceiptRefundViewModel?) {
        this.toolbarHandler = toolbarHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun _internalCallbackOnClick(viewId: Int, view: View) {
        when (viewId) {
            2 -> toolbarModel?.dismiss()
            3 -> {
                val processing = toolbarHandler?.isProcessing
                if (processing != null) {
                    // Flips isProcessing through postValue, so the toolbar changes once the
                    // LiveData dispatches and bit 0x1 triggers a rebind.
                    processing.postValue(!(processing.value as Boolean))
                }
            }
            4 -> {
                val toolbar = toolbarModel
                val handler = toolbarHandler
                val tabs = handler?.orderItems
                if (handler != null && tabs != null) {
                    // Passes the whole item list; ids 4 and 6 differ only in the final flag, true
                    // here and false for id 6.
                    handler.confirmRefund(toolbar, tabs.value as List<SplitReceiptItem>, true)
                }
            }
            5 -> {
                val toolbar = toolbarModel
                val handler = toolbarHandler
                val tabs = handler?.orderItems
                if (handler != null && tabs != null) {
                    val items = tabs.value as List<SplitReceiptItem>?
                    val toolbarDialog = toolbar!!
                    val orderTabs = items!!
                    // Keeps an (order, quantity) pair for each item whose quantity is above zero.
                    // Example: quantities 2.0, 0.0 and null keep one pair, summing to 2.0.
                    val refundOrders = orderTabs
                        .mapNotNull { tab ->
                            (tab.quantity.value as Double?)?.let { quantity ->
                                if (quantity > 0.0) tab.order to quantity else null
                            }
                        }
                    val sum = refundOrders
                        .sumOf { (_, quantity) -> quantity }
                    // Every kept quantity is positive, so the sum is 0.0 only when nothing was
                    // kept; then the toast shows and the dialog stays open.
                    if (sum == 0.0) {
                        Toast.makeText(
                            toolbarDialog.requireContext(),
                            2132017245,
                            Toast.LENGTH_LONG
                        )
                            .show()
                        return
                    }
                    // The kept pairs go to the confirmation through ConfirmSelectionCallback, and
                    // the dialog is dismissed right after the confirmation is shown.
                    ReceiptRefundViewModel.showConfirmDialog(
                        toolbarDialog.context,
                        2132017302,
                        ConfirmSelectionCallback(handler, refundOrders)
                    )
                    toolbarDialog.dismiss()
                }
            }
            6 -> {
                val toolbar = toolbarModel
                val handler = toolbarHandler
                val tabs = handler?.orderItems
                if (handler != null && tabs != null) {
                    handler.confirmRefund(toolbar, tabs.value as List<SplitReceiptItem>, false)
                }
            }
            // Same selection and zero check as id 5, but with a different message and
            // ConfirmAllCallback.
            7 -> {
                val toolbar = toolbarModel
                val handler = toolbarHandler
                val tabs = handler?.orderItems
                if (handler != null && tabs != null) {
                    val items = tabs.value as List<SplitReceiptItem>?
                    val toolbarDialog = toolbar!!
                    val orderTabs = items!!
                    val refundOrders = orderTabs
                        .mapNotNull { tab ->
                            (tab.quantity.value as Double?)?.let { quantity ->
                                if (quantity > 0.0) tab.order to quantity else null
                            }
                        }
                    val sum = refundOrders
                        .sumOf { (_, quantity) -> quantity }
                    if (sum == 0.0) {
                        Toast.makeText(
                            toolbarDialog.requireContext(),
                            2132017245,
                            Toast.LENGTH_LONG
                        )
                            .show()
                        return
                    }
                    ReceiptRefundViewModel.showConfirmDialog(
                        toolbarDialog.context,
                        2132018109,
                        ConfirmAllCallback(handler, refundOrders)
                    )
                    toolbarDialog.dismiss()
                }
            }
        }
    }

    override fun _internalCallbackOnCheckedChanged(viewId: Int, buttonView: CompoundButton, isChecked: Boolean) {
        val handler = toolbarHandler
        if (handler != null) {
            val allSelected = handler.itemList
            // Acts only when the new checkbox state differs from itemList's value, so a
            // programmatic setChecked matching that value changes nothing.
            if (allSelected != null && isChecked != (allSelected.value as Boolean)) {
                val orderItems = handler.orderItems
                // Checking posts each item's order quantity as its selected quantity; unchecking
                // posts 0.0 for every item.
                if (isChecked) {
                    (orderItems.value as List<SplitReceiptItem>?)?.let { list ->
                        for (tab in list) tab.quantity.postValue(tab.order.quantity)
                    }
                } else {
                    (orderItems.value as List<SplitReceiptItem>?)?.let { list ->
                        for (tab in list) tab.quantity.postValue(0.0)
                    }
                }
            }
        }
    }

    /**
     * The parameter receives the change type from onFieldChange; type 0 marks bit 0x4, which
     * rebinds the select-all checkbox.
     */
    fun onItemListChanged(localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    /**
     * Type 0 marks bit 0x1, which rebinds the items layout, divider and filter rotation.
     */
    fun onEnabledChanged(localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    /**
     * Type 0 marks bit 0x2, which rebinds the status text.
     */
    fun onStatusTextChanged(localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }
}
