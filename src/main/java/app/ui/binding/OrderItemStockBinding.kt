/*
 * Binds one stock row of an order item: it shows the stock type's localized name and a quantity
 * text filled by StockItemViews.bindQuantityText(). Setters store the click listener (kept as
 * stockType) or the row, set a dirty bit and request a rebind; executeBindings() refreshes the
 * texts when the row or a full refresh is pending. A row click opens a focusable popup below the
 * row, with a dropdown or slider layout chosen from the product item. That popup is bound to the
 * stock item and a StockAdjustListener, which holds the popup, a mutable quantity copy and a
 * handler built on the label.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallback
import app.order.edit.StockAdjustListener
import app.order.edit.OrderItemEventsListener
import app.order.edit.StockItemRow
import app.order.edit.StockItemViews
import app.ui.LifecyclePopupWindow
import app.pos.ValueCallbackHandler
import pos.ui.ItemActionLambda

class OrderItemStockBinding private constructor(
        e: DataBindingComponent?, view: View,
        os: Array<Any?>
) : StockLabelBaseBinding(e, view, os[1] as TextView),
        ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private var stockType
        get() = mStockType
        set(value) { mStockType = value }
    @set:JvmName("assignStockItem") private var stockItem
        get() = mStockItem
        set(value) { mStockItem = value }

    /**
     * mapBindings() fills three slots: 0 the row layout, 1 the base class's label and 2 the stock
     * type text.
     */
    constructor(e: DataBindingComponent?, view: View) : this(e, view, ViewDataBinding.mapBindings(e, view, 3, null, null))

    // Dirty bits: 1 listener, 2 stock item, 4 all
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val stockItemRow: LinearLayout

    @JvmField
    val stockTypeText: TextView

    @JvmField
    val rowClickListener = ClickCallback(this, 1)

    /**
     * mDirtyFlags is -1 until invalidateAll() sets it to 4 at the end of this block.
     */
    init {
        stockItemRow = os[0] as LinearLayout
        stockItemRow.tag = null
        stockTypeText = os[2] as TextView
        stockTypeText.tag = null
        labelText.tag = null

        setRootTag(view)
        invalidateAll()
    }

    override
    fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View) {
        val stockType = this.stockType
        val stockItem = this.stockItem

        // Nothing happens until both variables are set. A product item that is neither dropdown
        // nor slider, or a null product item, opens no popup.
        if (stockType != null && stockItem != null) {
            val valueCallbackHandler = ValueCallbackHandler(
                    1,
                    labelText,
                    stockItem.stockItem
            )

            val callback = ItemActionLambda(stockType,
                    stockItem.stockItem, 1)

            val inflater = LayoutInflater.from(callbackArg0.context)
            val binding: ViewDataBinding

            if (stockItem.stockItem.productItem?.isDropdown == true) {
                binding = DataBindingUtil.inflate<StockItemBinding>(inflater, 2131624252, null,
                        false, null)!!
            } else if (stockItem.stockItem.productItem?.isSlider == true) {
                binding = DataBindingUtil.inflate<StockItemBinding3>(inflater, 2131624255,
                        null, false, null) ?: return
            } else {
                return
            }

            val w = callbackArg0.context.resources.getDimensionPixelSize(2131166057)
            val h = callbackArg0.context.resources.getDimensionPixelSize(2131166056)

            val popup = LifecyclePopupWindow(binding.root, w, h)

            popup.isFocusable = true

            // The DoubleRef gives StockAdjustListener a mutable quantity holder that starts at the
            // item's adjQuantity.
            val quantityDouble = Ref.DoubleRef()

            quantityDouble.element = stockItem.stockItem.adjQuantity
            val clickListener = StockAdjustListener(callback,
                    quantityDouble,
                    popup,
                    valueCallbackHandler)
            // Ids 7 and 4 are the popup binding's item and listener variables. The popup becomes
            // its lifecycle owner, and executePendingBindings() fills the views before the popup
            // is shown.
            binding.setVariable(7, stockItem.stockItem)
            binding.setVariable(4, clickListener)

            binding.setLifecycleOwner(popup)
            binding.executePendingBindings()

            // show popup
            val location = IntArray(2) { 0 }
            callbackArg0.getLocationInWindow(location)

            // 垂直方向显示在view底下
            val x = location[0]
            // Example: for a row whose window position is (40, 300) and whose height is 60, the
            // popup's top-left corner is placed at (40, 360).
            val y = location[1] + callbackArg0.height

            // 51 = Gravity.TOP | Gravity.LEFT
            popup.showAtLocation(callbackArg0, 51, x, y)
        }
    }

    override
    fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        var stockTypeLocalizedName: String? = null

        val stockItem = this.stockItem

        // Mask 0x6 means the row (2) or a full refresh (4). Bit 1, the listener, is in no mask
        // here because the listener is read only at click time. A null row or stock type leaves
        // the type text null through the safe-call chain.
        val orderItemStockItemStockItem = if (dirtyFlags.and(0x6) != 0L)
            stockItem?.stockItem
        else
            null
        if (dirtyFlags.and(0x6) != 0L) {
                stockTypeLocalizedName =
                    orderItemStockItemStockItem?.stockType?.localizedName
        }
        if (dirtyFlags.and(0x4) != 0L) {
            // The row listener is attached only on a full refresh, because rowClickListener is a
            // fixed val.
            this.stockItemRow.setOnClickListener(rowClickListener)
        }
        if (dirtyFlags.and(0x6) != 0L) {
            TextViewBindingAdapter.setText(this.stockTypeText, stockTypeLocalizedName)
            StockItemViews.bindQuantityText(this.labelText, orderItemStockItemStockItem)
        }
    }

    override
    fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override
    fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebindInternal()
    }

    override
    fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false
    }

    override
    fun setVariable(variableId: Int, o: Any?): Boolean {
        if (4 == variableId) {
            stockType = o as OrderItemEventsListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            notifyPropertyChanged(4)
            requestRebindInternal()
            return true
        }
        if (7 == variableId) {
            // setStockItem() marks bit 2, which the 0x6 mask in executeBindings() picks up to
            // refresh both texts.
            setStockItem(o as StockItemRow?)
            return true
        }
        return false
    }

    fun setStockItem(stockItem: StockItemRow?) {
        this.stockItem = stockItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(7)
        requestRebindInternal()
    }
}
