/*
 * Binds one OrderAgainItem row: a check box that shows the order's display text and is checked
 * while the quantity is above zero, a quantity text, and buttons that change that quantity.
 * Setters and LiveData change notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings() takes and clears those bits under the object lock, then refreshes only the
 * views whose masks match. Clicks reach _internalCallbackOnClick through ClickCallback ids, and it
 * reads item and clickHandler at click time. New quantities are written back with postValue, so
 * each change returns through the quantity observation as a fresh 0x1 pass.
 */
package app.ui.binding

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.orders.OrderAgainClickHandler
import app.orders.OrderAgainItem
import app.ui.dialog.TextInputDialog
import app.util2.setOnLongClick
import app.util2.setTextOrEmpty
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickCallback
import mk.ebar.management.R

class OrderItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    views: Array<Any?>
) : OrderItemBinding(
    bindingComponent,
    view,
    views[1] as CheckBox,
    views[4] as TextView,
    views[3] as TextView,
    views[2] as TextView
), ClickCallback.Listener {
    // Dirty bits: 0x1 quantity, 0x2 click handler, 0x4 item, 0x8 initial bind
    var mDirtyFlags = -1L
    val decrementListener: ClickCallback
    val incrementListener: ClickCallback
    val detailsListener: ClickCallback
    val itemClickListener: ClickCallback

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null)
    )

    init {
        // mapBindings found these views by their binding tags. The tags are cleared once the views
        // are mapped, and setRootTag ties the root view to this binding.
        checkBox.tag = null
        (views[0] as LinearLayout).tag = null
        incrementButton.tag = null
        detailsView.tag = null
        decrementButton.tag = null
        setRootTag(view)
        // The second argument is the source id passed to _internalCallbackOnClick: 1 is the check
        // box click, 2 decrement, 3 the long click on detailsView, 4 increment.
        decrementListener = ClickCallback(this, 2)
        incrementListener = ClickCallback(this, 4)
        detailsListener = ClickCallback(this, 3)
        itemClickListener = ClickCallback(this, 1)
        // Runs last, so the first pass happens only after every listener field is assigned. Until
        // then mDirtyFlags is -1, with all bits set.
        invalidateAll()
    }

    /**
     * Any set bit counts as pending, including a lone 0x2 from setting the click handler, even
     * though executeBindings() changes no view for it.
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
     * Leaves only 0x8 pending. 0x8 is in every mask executeBindings() tests, so the first pass binds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8
        }
        requestRebindInternal()
    }

    /**
     * Slot 0 is the item's quantity LiveData, registered in executeBindings(). A change to it
     * marks only 0x1, so the check box state and quantity text are refreshed but the display text
     * is not.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        return when {
            // The click handler is read only when a click arrives. Its bit 0x2 is in no mask of
            // executeBindings(), so setting it redraws nothing.
            4 == variableId -> {
                clickHandler = `object` as OrderAgainClickHandler?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(4)
                requestRebindInternal()
                true
            }
            7 == variableId -> {
                setItem(`object` as OrderAgainItem?)
                true
            }
            else -> false
        }
    }

    /**
     * Marks 0x4, which is in both masks of executeBindings(), so a new item rebinds both the quantity and the
     * text.
     */
    fun setItem(item: OrderAgainItem?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(7)
        requestRebindInternal()
    }

    override fun executeBindings() {
        var quantityText: String? = null
        var displayText: String? = null
        var quantityVisible = false

        var dirtyFlags = 0L
        // Reading and clearing the flags in one locked step means a bit set by another thread
        // during this pass is kept for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = item

        if (dirtyFlags and 0xdL != 0L) {
            val quantityData = item?.quantity
            // Moves the slot 0 observation to the current item's quantity, so a new item stops
            // updates from the previous item's LiveData.
            updateLiveDataRegistration(0, quantityData)
            val quantity = quantityData?.value as Double?
            quantityText = quantity?.toString()
            // Example: a quantity of 2.0 gives the text "2.0" and a checked box. A null quantity
            // or null item gives null text and an unchecked box.
            quantityVisible = (quantity ?: 0.0) > 0.0

            if ((dirtyFlags and 0xcL) != 0L) {
                displayText = item?.order?.displayText
            }
        }

        if (dirtyFlags and 0xdL != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(checkBox, quantityVisible)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(detailsView, quantityText)
        }

        // Listeners are attached only on the initial pass, because they read item and clickHandler
        // when a click happens rather than when the views are bound.
        if ((dirtyFlags and 0x8L) != 0L) {
            checkBox.setOnClickListener(itemClickListener)
            incrementButton.setOnClickListener(incrementListener)
            setOnLongClick(detailsView, detailsListener)
            decrementButton.setOnClickListener(decrementListener)
        }
        if (dirtyFlags and 0xcL != 0L) {
            setTextOrEmpty(checkBox, displayText)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val localClickHandler = clickHandler

                // Each click id does nothing until a click handler has been set.
                if(localClickHandler == null) return

                localClickHandler.onItemClick(callbackArg_0!!, item!!)
            }
            2 -> {
                val localClickHandler = clickHandler
                if(localClickHandler == null) return

                val quantityData = item!!.quantity
                // Example: a quantity of 0.5 gives -0.5, so 0.0 is posted. A null quantity counts
                // as 0.0, gives -1.0, and also posts 0.0.
                val quantity = quantityData.value as Double?
                val decremented = (quantity ?: 0.0) - 1.0

                // Never goes below zero
                quantityData.postValue(if (decremented < 0.0) 0.0 else decremented)
            }
            3 -> {
                val localClickHandler = clickHandler

                if(localClickHandler == null) return

                val localItem = item!!
                val context = callbackArg_0!!.context
                // The dialog opens pre-filled with the current quantity as text and posts the
                // entered text, parsed as a Double, back into the item's quantity.
                val quantityText = localItem.quantity.value!!.toString()
                TextInputDialog(
                    context,
                    R.string.quantity_dialog_title,
                    R.string.quantity_dialog_hint,
                    quantityText,
                    2,
                    { text: String -> localItem.quantity.postValue(text.toDouble()) }
                )
            }
            4 -> {
                val localClickHandler = clickHandler

                if(localClickHandler == null) return

                val quantityData = item!!.quantity
                // A null quantity counts as 0.0, so the first increment posts 1.0.
                val quantity = quantityData.value as Double?

                quantityData.postValue((quantity ?: 0.0) + 1.0)
            }
        }
    }
}
