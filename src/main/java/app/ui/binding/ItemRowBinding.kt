/*
 * Binds one EmployeeRevenueItem to a row of container, icon, title and amount text, and forwards
 * row clicks to an ItemClickListener. Setting either variable ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and refreshes
 * only the views those bits select. The click callback is built once in init, and the first full
 * binding attaches it to the container.
 */
package app.ui.binding

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.orders.PriceTextFormatter
import app.settlement.EmployeeRevenueItem
import app.settlement.ItemClickListener
import callback.ClickCallback
import app.util2.ContextDrawables
import app.util2.setImageTint

class ItemRowBinding private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>,
) : PagerItemBinding(component, view, 0), ClickCallback.Listener {

    /**
     * Maps the inflated view tree into NUM_BINDINGS slots; init reads slots 0 to 3 as container,
     * icon, title and amount text.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(
            component, view,
            NUM_BINDINGS,
            null, null
    ))

    /**
     * Bits: 1 handler set, 2 item set, 4 full invalidation. Starts at -1 (all bits) until init
     * calls invalidateAll, which replaces it with 4.
     */
    var mDirtyFlags: Long = -1
    val container: LinearLayout
    val iconImage: ImageView
    val titleText: TextView
    val strikeThroughText: TextView
    val clickListener: ClickCallback

    init {
        container = bindings[0] as LinearLayout
        container.setTag(null)
        iconImage = bindings[1] as ImageView
        iconImage.setTag(null)
        titleText = bindings[2] as TextView
        titleText.setTag(null)
        strikeThroughText = bindings[3] as TextView
        strikeThroughText.setTag(null)
        setRootTag(view)
        clickListener = ClickCallback(this, MODEL)
        // Flags become 4, which falls inside both the 0x4 and 0x6 masks, so the first pass
        // attaches the click listener and binds the item views.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            // The handler sets bit 1, which no view mask includes; the handler is read only when a
            // click arrives, so no view needs refreshing.
            4 -> {
                pageHandler = (value as ItemClickListener?)
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                notifyPropertyChanged(4)
                requestRebind()
                return true
            }
            7 -> {
                setItem(value as EmployeeRevenueItem?)
                return true
            }
        }
        return false
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }
    override fun invalidateAll() = synchronized(this) {
        mDirtyFlags = 4L
    }.let { requestRebind() }

    companion object {
        const val NUM_BINDINGS = 4
        const val MODEL = 1
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var flag = false
        var value = 0.0
        var title: String? = null
        var icon: Drawable? = null
        var tint = 0
        val model: EmployeeRevenueItem?
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        model = pageModel
        // Bits 2 and 4: a new item or a full invalidation recomputes every displayed value; with a
        // null model the defaults stay (false flag, 0.0 amount, null title).
        val itemChanged = dirtyFlags and 0x6L
        if (itemChanged != 0L) {
            if (model != null) {
                flag = model.ignore
                value = model.value
                val openReceipts = model.openReceipts
                val closedReceipts = model.closedReceipts
                val canceledReceipts = model.canceledReceipts
                val name = model.title
                // Example: 1 open, 3 closed and 1 canceled give total 5 and the title "Name
                // (3/5)"; 0 open, 3 closed and 0 canceled give "Name (3)".
                val total = openReceipts + closedReceipts + canceledReceipts
                // Shows "closed/total" only when not every receipt is closed
                title = if (closedReceipts != total) "$name ($closedReceipts/$total)" else "$name ($closedReceipts)"
            }
            if (itemChanged != 0L) {
                dirtyFlags = dirtyFlags or if (flag) 80L else 40L
            }
            // model.ignore chooses between two drawable resources and two color resources for the
            // icon.
            icon = ContextDrawables.getDrawable(iconImage.context, if (flag) 2131230952 else 2131230946)
            tint = ViewDataBinding.getColorFromResource(iconImage, if (flag) 2131101147 else 2131101149)
        }
        if (dirtyFlags and 0x4L != 0L) {
            container.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 0x6L != 0L) {
            iconImage.setImageDrawable(icon)
            iconImage.setImageTint(tint)
            TextBindingAdapters.setText(titleText, title)
            // Strike-through is added with OR and removed with AND-NOT, so the text view's other
            // paint flags are kept.
            if (flag) {
                strikeThroughText.paintFlags = strikeThroughText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                strikeThroughText.paintFlags = strikeThroughText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            // The amount is formatted from value, which is 0.0 when no item is set.
            PriceTextFormatter.setAmountText(strikeThroughText, value)
        }
    }

    fun setItem(item: EmployeeRevenueItem?) {
        this.pageModel = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Reads the handler and item at click time, so the latest ones set are used; nothing happens
     * while no handler is set.
     */
    override fun _internalCallbackOnClick(viewId: Int, view: View) {
        pageHandler?.onItemClick(view, pageModel)
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, changeType: Int): Boolean {
        return false
    }
}
