/*
 * Binds a cancel-orders dialog made of a recycler list of order items with a selection, a close
 * button and a confirm button. executeBindings() reads the view model's orderItems LiveData and
 * its selection and hands both to RecyclerViewBinder. onFieldChange() sets bit 0x1 when that
 * LiveData changes, so the list is rebound on the next pass. A confirm click collects the selected
 * items with a positive quantity, starts CancelOrdersCoroutine through launchOnIoNamed and
 * dismisses the dialog. setVariable() stores the dialog (id 14) or the view model (id 16); each
 * sets its own dirty bit and then asks for a rebind.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import app.orders.OrderDialogFragment
import app.orders.OrderViewModel
import app.pos.CancelOrdersCoroutine
import app.pos.ui.SplitReceiptItem as OrderItem
import app.pos.ui.OrderItemsModel
import app.ui.RecyclerViewBinder
import app.util2.launchOnIoNamed
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.RestaurantEmployee

class CancelOrdersDialogBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View, esArray: Array<Any?>) : RecyclerBinding2(view, esArray[3] as Button?,
    esArray[2] as RecyclerView?, bindingComponent), ClickCallback.Listener {

    /**
     * mapBindings fills five view slots. sViewsWithIds places one view in slot 4, and slots 0 to 3
     * are read by index in the super call and in init.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds)
    )

    // dirty bits: 0x1 order list, 0x2 dialog, 0x4 view model, 0x8 everything
    var mDirtyFlags: Long = -1L

    /**
     * Close button taken from slot 1; its clicks go through mCallback5.
     */
    val dismissButton: ImageButton

    /**
     * Callback id 1 closes the dialog and id 2 confirms the cancel; both reach
     * _internalCallbackOnClick with their id.
     */
    val mCallback5: ClickCallback
    val mCallback6: ClickCallback

    /**
     * Dispatches on the callback id. Id 1 dismisses the dialog held in adapter, if one is set. Id
     * 2 runs only when decoration holds a view model. It takes the employee id from the order view
     * model's profile, or 0 when the profile or its employee is null, builds (order, quantity)
     * pairs from the selection, launches the cancel job and then dismisses the dialog once the
     * launch call returns.
     */
    override fun _internalCallbackOnClick(i: Int, view: View?) {
        if (i == 1) {
            val listener = adapter
            if (listener != null) {
                listener.dismiss()
            }
        } else if (i == 2) {
            val listener = adapter
            val viewModel = decoration
            if (viewModel != null) {
                val dialog = listener!!
                val drinkViewModel = viewModel.orderViewModel
                val profile: EmployeeProfile? = drinkViewModel.profile.value
                val employee: RestaurantEmployee? = profile?.employee
                val employeeId =
                    if (profile == null || employee == null) 0L else employee.employeeId
                val selection: OrderItemsModel = viewModel.selection
                val selectionItems = selection.items as Iterable<OrderItem>
                val items = ArrayList<Pair<Order, Double>>()
                // Example: selected quantities 2.0, 0.0 and null give a single pair, (order, 2.0).
                for (item in selectionItems) {
                    // only items with a positive quantity are cancelled
                    val quantity = item.quantity.value as Double?
                    val orderPair =
                        if (quantity != null && quantity > 0.0) Pair(item.order, quantity) else null
                    if (orderPair != null) {
                        items.add(orderPair)
                    }
                }
                // The job receives the filtered list even when it is empty, for example when every
                // selected quantity is 0.
                launchOnIoNamed("cancelOrders",
                    CancelOrdersCoroutine(drinkViewModel, items, employeeId, null))
                dialog.dismiss()
            }
        }
    }

    /**
     * Mask 0xd covers the list bit, the view model bit and the full-rebind bit. The dialog bit 0x2
     * alone changes nothing here, because the dialog is read only at click time. Example: flags
     * 0x2 give 0x2 and 0xd = 0, so no view is touched.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = decoration
        val bindFlags = dirtyFlags and 0xdL
        var selection: OrderItemsModel? = null
        var orderList: List<*>? = null
        if (bindFlags != 0L) {
            val orderData = viewModel?.orderItems
            selection = viewModel?.selection
            // Slot 0 is the localFieldId that onFieldChange() receives, so a change to orderItems
            // sets bit 0x1.
            updateLiveDataRegistration(0, orderData)
            orderList = orderData?.value as List<*>?
        }

        if ((dirtyFlags and 8L) != 0L) {
            button.setOnClickListener(mCallback6)
            dismissButton.setOnClickListener(mCallback5)
        }
        if (bindFlags != 0L) {
            RecyclerViewBinder.bind(
                recyclerView,
                orderList,
                selection,
                null, null
            )
        }
    }

    /**
     * Returns true while any bit is set, including the dialog-only bit 0x2 that executeBindings()
     * ignores.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces all bits with 0x8, which both checks in executeBindings() include, so the next pass
     * rebinds the list and attaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebindInternal()
    }

    /**
     * Only slot 0 (orderItems) with fieldId 0 marks the list dirty and returns true to request a
     * rebind; every other pair returns false.
     */
    public override fun onFieldChange(localFieldId: Int, observer: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            observer as MutableLiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Id 14 stores the dialog and id 16 the view model. Any other id returns false, which tells
     * the caller the variable is not handled here.
     */
    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        when (variableId) {
            14 -> {
                adapter = variable as OrderDialogFragment?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                notifyPropertyChanged(14)
                requestRebindInternal()
            }
            16 -> {
                setViewModel(variable as OrderViewModel?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Bit 0x4 is inside mask 0xd, so the next pass registers slot 0 against the new model's
     * orderItems and rebinds the list.
     */
    fun setViewModel(viewModel: OrderViewModel?) {
        decoration = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(16)
        requestRebindInternal()
    }

    init {
        button.tag = null
        (esArray[0] as ConstraintLayout).tag = null
        dismissButton = esArray[1] as ImageButton
        dismissButton.tag = null
        recyclerView.tag = null
        setRootTag(view)
        // Callbacks must exist before invalidateAll(), whose full rebind attaches them.
        mCallback5 = ClickCallback(this, 1)
        mCallback6 = ClickCallback(this, 2)
        invalidateAll()
    }

    /**
     * Maps one view id to slot 4 of the array that mapBindings fills.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131428265, 4)
        }
    }
}
