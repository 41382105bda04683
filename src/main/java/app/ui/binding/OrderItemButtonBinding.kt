/*
 * Binds a single row, a container LinearLayout, to an OrderItemEventsListener and an EmptyOrderRow
 * item. Setting either variable marks a bit and requests a rebind, but executeBindings reads
 * neither; only the full-rebind bit attaches the click callback. A click looks up the additions
 * for the row's production department and hands the result to a ProductPickerCallback.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickCallback
import mk.ebar.management.ui.views.ButtonDrawableCenter
import app.order.edit.EmptyOrderRow
import app.order.edit.OrderItemEventsListener
import app.order.edit.ProductPickerCallback
import app.util2.RxUtils

class OrderItemButtonBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    ContentBaseBinding(bindingComponent, view, 0), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    @set:JvmName("assignItem") private var item
        get() = viewModel
        set(value) { viewModel = value }

    /**
     * Bits are 0x1 listener, 0x2 item and 0x4 full rebind. The value is -1 until the constructor's
     * invalidateAll sets it to 0x4.
     */
    var mDirtyFlags: Long = -1

    val container: LinearLayout

    val mCallback0: ClickCallback

    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds))

    init {
        bindings[1] as ButtonDrawableCenter
        this.container = bindings[0] as LinearLayout
        container.tag = null
        setRootTag(view)
        this.mCallback0 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No LiveData is registered, so no field change ever requests a rebind.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (4 == variableId) {
            this.listener = variable as OrderItemEventsListener?
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(4)
            requestRebind()
        } else if (7 == variableId) {
            setItem(variable as EmptyOrderRow?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setItem(item: EmptyOrderRow?) {
        this.item = item
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // The listener and item bits change no view; the click handler reads both at the moment of
        // the click.
        if (dirtyFlags and 0x4L != 0L) {
            this.container.setOnClickListener(this.mCallback0)
        }
    }

    /**
     * sourceId is not checked, since there is only one callback. Nothing happens unless the
     * listener, the item and the group's order item are present. The query runs through
     * RxUtils.subscribeAsync, and its result goes to a ProductPickerCallback anchored on the
     * tapped view with the group item.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val listener = listener
        val item = item
        if (listener != null && item != null) {
            val groupItem = item.orderItem
            val orderItem = groupItem.orderItem
            if (orderItem != null) {
                val productionDepartmentId = orderItem.productionDepartmentId
                RxUtils.subscribeAsync(
                    listener.service.database.productDao().getAdditionsByProductionDepartmentIdSingle(productionDepartmentId),
                    { ProductPickerCallback(callbackArg_0, listener, groupItem).invoke(it) }
                )
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Registers one layout view id for slot 1 of mapBindings.
            sViewsWithIds.put(2131427421, 1)
        }
    }
}
