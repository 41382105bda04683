/*
 * Binds a menu item group and its selectable order items into a row. executeBindings reads the
 * GroupOrderItems view model to fill the title, a minimum-selection warning and a min/max range
 * text, then hands the item list plus a freshly built GroupItemAdapter to RecyclerViewBinder.
 * setVariable and setAdapter OR bits into dirtyFlag and request a rebind; executeBindings takes
 * and clears them. Bit 1 is the view model, bit 2 the click handler and bit 4 full invalidation,
 * while bits 8 and 16 are set inside executeBindings to record whether the minimum equals one. No
 * field is observed, so onFieldChange never marks anything.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import app.order.edit.GroupItemAdapter
import app.order.edit.GroupOrderItems
import app.order.edit.OrderItemClickHandler2
import app.ui.RecyclerViewBinder
import app.util2.setVisibleOrGone
import mk.ebar.management.data.model.MenuItemGroup
import mk.ebar.management.data.model.MenuItemGroupWithItems

class MenuGroupItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : OrderListBinding(
    bindingComponent,
    root,
    bindings[3] as RecyclerView,
    bindings[1] as TextView,
    bindings[4] as TextView,
    bindings[2] as View
) {

    // The base binding holds these views and variables under other names; these read and write them.
    private val orderItemsList get() = list
    private val titleText get() = emptyText

    /**
     * Starts all-ones, but init resets it through invalidateAll. Reads and writes are synchronized
     * so a setter's bit is not lost against the reset in executeBindings.
     */
    var dirtyFlag: Long = -1L

    val rangeText: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    init {
        (bindings[0] as ConstraintLayout).tag = null
        // Only index 5 and the root layout are handled as local fields; the other bound views are
        // passed to OrderListBinding's constructor.
        rangeText = bindings[5] as TextView
        rangeText.tag = null
        orderItemsList.tag = null
        titleText.tag = null
        subtitleText.tag = null
        divider.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirty = synchronized(this) {
            val temp = dirtyFlag
            dirtyFlag = 0L
            temp
        }
        val groupOrderItems = viewModel
        val adapter = adapter

        // Holds the minimum quantity while computing texts, then the maximum quantity
        var limitValue = 0.0
        val orderItems: ArrayList<*>?
        val orderItemAdapter: GroupItemAdapter?
        val localizedName: String?
        val titleTextValue: String?
        val showWarning: Boolean
        val rangeNotOne: Boolean
        var rangeVisible: Boolean
        val rangeValue: String?
        val hasName: Boolean

        // Any of the three input bits rebuilds the list and adapter. A handler change alone (bit
        // 2) still rebinds the RecyclerView but leaves the texts untouched.
        if (dirty and 0x7L != 0L) {
            orderItems = groupOrderItems?.orderItems
            // A new adapter is constructed on every such bind, from the value the handler holds at
            // that moment.
            orderItemAdapter = if (adapter != null) GroupItemAdapter(adapter.handler.value as app.order.edit.GroupItemEventsListener) else null

            val groupFlag = dirty and 0x5L
            if (groupFlag != 0L) {
                val groupWithItems: MenuItemGroupWithItems?
                val selectedCount: Double
                if (groupOrderItems != null) {
                    groupWithItems = groupOrderItems.group
                    selectedCount = groupOrderItems.selectedCount
                } else {
                    groupWithItems = null
                    selectedCount = 0.0
                }
                val group: MenuItemGroup? = groupWithItems?.group
                val maxQuantity: Double
                val name: Long?
                if (group != null) {
                    // With no group, minimum and maximum stay 0.0, and both texts are still
                    // formatted with those zeros.
                    limitValue = group.minQuantity
                    maxQuantity = group.maxQuantity
                    name = group.name
                    localizedName = group.localizedName
                } else {
                    localizedName = null
                    name = null
                    maxQuantity = 0.0
                }
                // Each text is formatted with its own view's resources: the minimum is the
                // argument for the warning text, and minimum then maximum are the arguments for
                // the range.
                titleTextValue = subtitleText.resources.getString(2132017211, limitValue)
                // Example: a minimum of 2.0 with 1.0 selected shows the warning; with 2.0 selected
                // the warning is hidden.
                showWarning = selectedCount < limitValue
                rangeNotOne = limitValue != 1.0
                rangeVisible = true
                rangeValue = rangeText.resources.getString(2132017639, limitValue, maxQuantity)
                // Visibility of the title and divider depends on name being non-null, while the
                // title text itself is localizedName.
                hasName = name != null
                if (groupFlag != 0L) {
                    // Bit 8 marks a minimum of exactly one, which enables the maximum check below.
                    dirty = dirty or (if (rangeNotOne) 0x10L else 0x8L)
                }
                limitValue = maxQuantity
            } else {
                rangeVisible = true
                rangeValue = null
                localizedName = null
                titleTextValue = null
                showWarning = false
                rangeNotOne = false
                hasName = false
            }
        } else {
            rangeVisible = true
            orderItemAdapter = null
            rangeValue = null
            localizedName = null
            titleTextValue = null
            orderItems = null
            showWarning = false
            rangeNotOne = false
            hasName = false
        }

        // Example: minimum 1.0 and maximum 3.0 set bit 8 and leave 3.0 here, so the range shows.
        // Minimum 1.0 with maximum 1.0 hides it. Any other minimum, such as 0.0, always shows it.
        val maxAboveOne = dirty and 0x8L != 0L && limitValue > 1.0
        val bindGroupFlag = dirty and 0x5L
        if (bindGroupFlag != 0L) {
            if (!rangeNotOne) {
                rangeVisible = maxAboveOne
            }
        } else {
            // Without a group-related bit, the range visibility is not applied, since the setters
            // below are gated by the same bits.
            rangeVisible = false
        }

        if (bindGroupFlag != 0L) {
            TextBindingAdapters.setText(rangeText, rangeValue)
            setVisibleOrGone(rangeText, rangeVisible)
            TextBindingAdapters.setText(titleText, localizedName)
            setVisibleOrGone(titleText, hasName)
            TextBindingAdapters.setText(subtitleText, titleTextValue)
            setVisibleOrGone(subtitleText, showWarning)
            setVisibleOrGone(divider, hasName)
        }

        if (dirty and 0x7L != 0L) {
            // Null lists and adapters are passed through as they are, for example when the view
            // model or handler is null.
            RecyclerViewBinder.setupRecyclerView(orderItemsList, orderItems, orderItemAdapter, null, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlag != 0L) return true }
        return false
    }

    override fun onFieldChange(id: Int, fieldRef: Any?, fieldUpdate: Int): Boolean {
        // No observable fields are registered here, so field changes never mark this binding
        // dirty.
        return false
    }

    override fun setVariable(id: Int, fieldRef: Any?): Boolean {
        // Id 7 sets the view model (bit 1) and id 4 the click handler (bit 2); any other id
        // returns false and changes nothing.
        if (7 == id) {
            viewModel = fieldRef as GroupOrderItems?
            synchronized(this) { dirtyFlag = dirtyFlag or (1 shl 0).toLong() }
            notifyPropertyChanged(7)
            requestRebind()
            return true
        }
        if (4 == id) {
            setAdapter(fieldRef as OrderItemClickHandler2?)
            return true
        }
        return false
    }

    fun setAdapter(adapter: OrderItemClickHandler2?) {
        this.adapter = adapter
        synchronized(this) { dirtyFlag = dirtyFlag or (1 shl 1).toLong() }
        notifyPropertyChanged(4)
        requestRebind()
    }

    override fun invalidateAll() {
        // Assigns 4 rather than OR-ing. Bit 4 alone passes both the 0x7 and 0x5 checks, so every
        // view is refreshed.
        synchronized(this) { dirtyFlag = 4L }
        requestRebind()
    }
}
