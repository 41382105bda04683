/*
 * Binds a StockItemRow to a row with a checkbox, the stock type's localized name and a quantity
 * label. For stock items whose product item is a checkbox with both min and max quantity,
 * executeBindings syncs the checkbox to the adjusted quantity and wires it to an
 * AdjQuantityCheckListener. Variables OR bits into mDirtyFlags (1 handler, 2 item, 4 full
 * invalidation) and request a rebind; a tap on the container becomes a checkbox click.
 */
package app.ui.binding

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.order.edit.AdjQuantityCheckListener
import app.order.edit.OrderItemEventsListener
import app.order.edit.StockItemRow
import app.order.edit.StockItemViews
import callback.ClickCallback
import mk.ebar.management.data.model.OrderItemStockItem

/**
 * The base binding receives slot 1 as checkBox and slot 2 as labelView.
 */
class StockItemRowBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : CheckableItemBinding(component, view, bindings[1] as CheckBox, bindings[2] as TextView),
    ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private var rowItem
        get() = rowModel
        set(value) { rowModel = value }

    constructor(component: DataBindingComponent?, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component, view,
            NUM_BINDINGS,
            null, null
        )
    )

    /**
     * Starts at -1 until init calls invalidateAll, which sets 4 so the first pass attaches the
     * container listener and binds name and label.
     */
    var mDirtyFlags: Long = -1
    val container: LinearLayout
    val stockname: TextView
    val clickListener: ClickCallback

    init {
        checkBox.setTag(null)
        container = bindings[0] as LinearLayout
        container.setTag(null)
        stockname = bindings[3] as TextView
        stockname.setTag(null)
        labelView.setTag(null)
        setRootTag(view)
        clickListener = ClickCallback(this, MODEL)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            4 -> {
                // A new handler sets bit 1, which lies inside the 0x7 mask, so the checkbox
                // listener is rebuilt with it.
                rowHandler = value as OrderItemEventsListener?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                notifyPropertyChanged(4)
                requestRebind()
                return true
            }
            7 -> {
                setItem(value as StockItemRow?)
                return true
            }
        }
        return false
    }

    override fun _internalCallbackOnClick(viewId: Int, view: View) {
        // performClick toggles the checkbox and fires its change listener, so a row tap acts like
        // a checkbox tap; the callback id is not checked.
        checkBox.performClick()
    }

    override fun onFieldChange(localFieldId: Int, variable: Any?, changeType: Int): Boolean {
        return false
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }
    override fun invalidateAll() = synchronized(this) {
        mDirtyFlags = 0x4L
    }.let { requestRebind() }

    companion object {
        private val MODEL = 1
        private val NUM_BINDINGS = 4
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val handler = rowHandler
        val model = rowItem
        // 0x7 covers handler, item and full invalidation; the name and label need only 0x6, since
        // they do not depend on the handler.
        val itemChanged = dirtyFlags and 0x7L
        var stockItem: OrderItemStockItem? = null
        var localizedName: String? = null
        if (itemChanged != 0L) {
            stockItem = model?.stockItem
            if (dirtyFlags and 0x6L != 0L) {
                localizedName = stockItem?.stockType?.localizedName
            }
        }
        // Checkbox items toggle their adjusted quantity between the min and max quantity
        if (itemChanged != 0L && stockItem != null && handler != null) {
            val productItem = stockItem.productItem
            // When the product item is not a checkbox or a bound is null, the checkbox keeps its
            // current listener and state.
            if (productItem != null && productItem.isCheckbox) {
                val minQuantity = stockItem.productItem?.minQuantity
                if (minQuantity != null) {
                    val maxQuantity = stockItem.productItem?.maxQuantity
                    if (maxQuantity != null) {
                        // The listener is removed before isChecked is set, so syncing the state
                        // cannot fire the old listener; a new one is then attached with the
                        // current item and handler. Example: adjQuantity 0.0 unchecks, 1.5 checks.
                        checkBox.setOnCheckedChangeListener(null)
                        checkBox.isChecked = stockItem.adjQuantity > 0.0
                        stockItem.stockType?.uom?.unitResId?.let { checkBox.context.getString(it) }
                        checkBox.setOnCheckedChangeListener(
                            AdjQuantityCheckListener(stockItem, handler, maxQuantity, minQuantity)
                        )
                    }
                }
            }
        }
        // Only full invalidation attaches the container listener.
        if (dirtyFlags and 0x4L != 0L) {
            container.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 0x6L != 0L) {
            TextBindingAdapters.setText(stockname, localizedName)
            // The checkbox is named by its ingredient, the name beside it.
            checkBox.contentDescription = localizedName
            // The label is bound from the same stock item, which is null when no row is set.
            StockItemViews.bindQuantityText(labelView, stockItem)
        }
    }

    /**
     * Stores the row and sets bit 2, which rebinds the name, label and checkbox.
     */
    fun setItem(item: StockItemRow?) {
        this.rowItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(7)
        requestRebind()
    }
}
