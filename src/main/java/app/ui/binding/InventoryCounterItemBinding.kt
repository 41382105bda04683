/*
 * Binds one inventory counter entry to a row that shows its date-time and amount, and sends row
 * clicks and long clicks to an item handler. Setters record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock,
 * then refreshes only the views whose bits are set. Click listeners are attached on the pass after
 * invalidateAll, and they read the handler and item when the click happens.
 */
package app.ui.binding

import android.text.format.DateUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.orders.PriceTextFormatter
import app.inventory.ui.ItemClickListener
import app.util2.setLongClickListener
import callback.ClickCallback
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mk.ebar.management.data.model.InventoryCounterItem

/**
 * The private constructor takes the mapBindings result: index 0 is the root LinearLayout, and
 * indices 1 and 2 go to the base as the name and value TextViews.
 */
class InventoryCounterItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : InventoryItemBinding(
    bindingComponent,
    root,
    bindings[1] as TextView,
    bindings[2] as TextView
) ,ClickCallback.Listener{

    // The base binding holds these views and variables under other names; these read and write them.
    @set:JvmName("assignItem") private var item
        get() = data
        set(value) { data = value }
    /**
     * Bits: 0x1 means the handler changed, 0x2 the item changed and 0x4 a full invalidation. It
     * starts at -1, but invalidateAll in init overwrites it with 0x4, so the first pass both
     * attaches the listeners and fills the text.
     */
    var mDirtyFlags: Long

    val rootLayout: LinearLayout

    /**
     * Ids 1 and 2 are the sourceId values that _internalCallbackOnClick dispatches on;
     * clickListener goes to setOnClickListener and longClickListener to setLongClickListener.
     */
    val clickListener: ClickCallback
    val longClickListener: ClickCallback

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    init {
        mDirtyFlags = -1
        rootLayout = bindings[0] as LinearLayout
        // Clears the tags that mapBindings used to find these views, before setRootTag tags the
        // root with this binding.
        rootLayout.tag = null
        nameView.tag = null
        valueView.tag = null
        setRootTag(root)

        clickListener = ClickCallback(this, 1)
        longClickListener = ClickCallback(this, 2)

        invalidateAll()
    }

    /**
     * Id 1 is a click and 2 is a long click. Without a handler or an item the click is ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View) {
        // The handler and item are read at click time, so changing either needs no rebind for
        // later clicks to use the new values.
        when (sourceId) {
            1 -> {
                val listener: ItemClickListener? = this.itemHandler
                val counterItem: InventoryCounterItem? = this.item
                if (listener != null && counterItem != null) {
                    listener.onItemClick(callbackArg0, counterItem)
                }
            }

            2 -> {
                val listener: ItemClickListener? = this.itemHandler
                val counterItem: InventoryCounterItem? = this.item
                if (listener != null && counterItem != null) {
                    listener.onItemLongClick(callbackArg0, counterItem)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        val counterDate: Long
        val counterValue: Double

        // Copying and zeroing the flags in one locked step keeps any bits set by another thread
        // during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val counterItem: InventoryCounterItem? = this.item
        // Mask 6 means the item changed or a full invalidation happened. A handler-only change
        // (bit 0x1) leaves the views alone. With no item, time 0 and amount 0.0 are bound.
        val dirty6 = dirtyFlags and 6L
        if (dirty6 != 0L && counterItem != null) {
            counterValue = counterItem.state
            counterDate = counterItem.time
        } else {
            counterValue = 0.0
            counterDate = 0L
        }
        // Only a full invalidation attaches the listeners; the ClickCallback objects never change,
        // so one attachment is enough.
        if ((dirtyFlags and 0x4L) != 0L) {
            rootLayout.setOnClickListener(clickListener)
            rootLayout.setLongClickListener(longClickListener)
        }

        if (dirty6 != 0L) {
            val timeString: String? = DateUtils.formatDateTime(
                nameView.context,
                counterDate,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE
            )
            nameView.text = timeString ?: "/"
            PriceTextFormatter.setAmountText(valueView, counterValue)
        }
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including a handler-only change that updates no view.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, which drops earlier bits. 0x4 alone still covers
            // everything, because both view tests in executeBindings include it.
            mDirtyFlags = 0x4

        }
        requestRebindInternal()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observables are registered, so field changes never mark this binding dirty.
        return false
    }


    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // Id 4 is the handler and 7 the item. Any other id returns false, so the caller knows this
        // layout does not take that variable.
        if (4 == variableId) {
            this.itemHandler = value as ItemClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            notifyPropertyChanged(4)
            requestRebindInternal()
        } else if (7 == variableId) {
            setItem(value as InventoryCounterItem?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Also reached through setVariable id 7. It sets bit 0x2 so the next pass reformats both
     * texts, and notifies observers of property 7.
     */
    fun setItem(item: InventoryCounterItem?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        requestRebindInternal()
    }
}
