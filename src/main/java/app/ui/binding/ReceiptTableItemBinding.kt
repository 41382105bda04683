/*
 * Binds one table tile in a receipts grid from a UniformReceiptsTableItem and an
 * EmployeeReceiptsView handler. The base class receives eight of the mapped views by index, and
 * this class keeps the container, the root layout and the highlight. executeBindings() uses the
 * item's receipt, employee and background flag to set icons, texts, elapsed time, colours and
 * visibility. It uses the handler's maxItemsInRow with the item's indexInGroup to give the first
 * and last tiles of a row different side margins. No LiveData is registered, so rebinds come only
 * from setVariable(), setItemHandler() and invalidateAll(). Click and long click on the root
 * layout pass the item's receipt to the handler.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.receipts.ui.EmployeeReceiptsView
import app.receipts.ui.UniformReceiptsTableItem
import app.receipts.ui.ViewMarginBindings
import callback.ClickCallback
import app.util2.setLongClickListener
import app.util2.setVisibleOrGone
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.ui.views.HeartBeatHighlight
import mk.ebar.management.ui.views.TimeElapsedTextView

/**
 * Binds one table tile. Dirty bits: 1 item, 2 item handler, 4 full rebind. executeBindings() adds branch bits
 * 8/16 (last), 32/64 (warning), 128/256 (first) and 512/1024 (background).
 */
class ReceiptTableItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ReceiptTableItemBase(
    view, bindings[4] as ImageView, bindings[2] as ImageView, bindings[3] as ImageView, bindings[9] as ProgressBar,
    bindings[8] as TextView, bindings[6] as TextView, bindings[7] as TextView, bindingComponent, bindings[5] as TimeElapsedTextView
), ClickCallback.Listener {

    /**
     * Maps eleven views. The base class takes indices 2 to 9, and the init block takes indices 0,
     * 1 and 10.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, null, null)
    )

    /**
     * Starts with every bit set. The invalidateAll() call at the end of init narrows it to 4.
     */
    var dirtyFlags: Long = -1L
    /**
     * Receives the background colour and the left and right margins.
     */
    val container: FrameLayout
    /**
     * Enabled only when the receipt has QR orders.
     */
    val highlight: HeartBeatHighlight
    /**
     * Id 1 forwards a click to the handler's onItemClick.
     */
    val rootClickListener: ClickCallback
    /**
     * Gets both listeners on each full rebind and a tint from the receipt's customer colour.
     */
    val rootLayout: RelativeLayout
    /**
     * Id 2 forwards a long click to the handler's onItemLongClick.
     */
    val rootLongClickListener: ClickCallback

    /**
     * Reads the handler and the item at click time. Nothing happens when either of them is null.
     */
    override fun _internalCallbackOnClick(i: Int, view: View) {
        when (i) {
            1 -> {
                val handler = receiptsView
                val tableItem = item
                if (handler != null && tableItem != null) {
                    handler.onItemClick(view, tableItem.receipt)
                }
            }
            2 -> {
                val handler = receiptsView
                val tableItem = item
                if (handler != null && tableItem != null) {
                    handler.onItemLongClick(view, tableItem.receipt)
                }
            }
        }
    }

    /**
     * The pending bits are swapped for zero under the lock, so changes that arrive during this
     * pass wait for the next one.
     */
    override fun executeBindings() {
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val item = this.item
        val receiptsView = this.receiptsView
        var employeeNames: String? = null
        val backgroundColor: Int
        val showReservations: Boolean
        val showEmployees: Boolean
        val showReceiptInfo: Boolean
        val leftMargin: Float
        val rightMargin: Float
        val viewColorCustomer: Int
        val totalPriceDisplay: String?
        val showNotSent: Boolean
        val showQrOrders: Boolean
        val showWebOrders: Boolean
        val tableName: String?
        val employeesDisplayText: String?
        val timeColor: Int
        val created: Long
        // Only the values whose dirty bits are set get recomputed and rebound
        if ((flags and 7L) != 0L) {
            // Bits 1 and 4 mean the item changed or a full rebind is running. The receipt fields
            // are read only then.
            val itemFlags = flags and 5L
            var isLast = true
            if (itemFlags != 0L) {
                val profile: EmployeeProfile?
                val receipt: TableReceipt?
                val showBackground: Boolean
                if (item != null) {
                    profile = item.employee
                    receipt = item.receipt
                    showBackground = item.showBackground
                } else {
                    profile = null
                    receipt = null
                    showBackground = false
                }
                if (itemFlags != 0L) {
                    flags = flags or (if (showBackground) 1024L else 512L)
                }
                val reservations: Int
                val notSent: Int
                val qrOrders: Int
                val warning: Boolean
                val webOrders: Int
                val receiptIds: List<Long>?
                if (receipt != null) {
                    reservations = receipt.reservations
                    employeesDisplayText = receipt.employeesDisplayText
                    totalPriceDisplay = receipt.totalPriceDisplay
                    notSent = receipt.notSent
                    qrOrders = receipt.qrOrders
                    warning = receipt.isWarning
                    employeeNames = receipt.employeeNames
                    created = receipt.created
                    tableName = receipt.tableName
                    webOrders = receipt.webOrders
                    receiptIds = receipt.receiptIds
                    // The customer colour depends on both the receipt and the item's employee
                    // profile, and it becomes the root layout's background tint.
                    viewColorCustomer = receipt.viewColorCustomer(root.context, profile)
                } else {
                    employeesDisplayText = null
                    totalPriceDisplay = null
                    tableName = null
                    receiptIds = null
                    created = 0L
                    viewColorCustomer = 0
                    reservations = 0
                    notSent = 0
                    qrOrders = 0
                    warning = false
                    webOrders = 0
                }
                if ((flags and 5L) != 0L) {
                    flags = flags or (if (warning) 64L else 32L)
                }
                val layout: FrameLayout
                val colorRes: Int
                // Both branches use the container. Only the colour resource differs, depending on
                // showBackground.
                if (showBackground) {
                    layout = container
                    colorRes = 2131099687
                } else {
                    layout = container
                    colorRes = 2131101152
                }
                backgroundColor = ViewDataBinding.getColorFromResource(layout, colorRes)
                showReservations = reservations > 0
                showNotSent = notSent > 0
                showQrOrders = qrOrders > 0
                // One of two fixed colours, chosen by the warning flag.
                timeColor = if (warning) -1 else -6710887
                showEmployees = employeeNames != null
                showWebOrders = webOrders > 0
                // Only an empty, non-null list hides the elapsed time and the price. A null list
                // shows them, and so does a null receipt, because its ids fall back to null.
                showReceiptInfo = !(if (receiptIds != null) receiptIds.isEmpty() else false)
            } else {
                employeesDisplayText = null
                totalPriceDisplay = null
                tableName = null
                created = 0L
                viewColorCustomer = 0
                backgroundColor = 0
                showReservations = false
                showNotSent = false
                showEmployees = false
                showQrOrders = false
                timeColor = 0
                showWebOrders = false
                showReceiptInfo = false
            }
            val maxItemsInRow: Int
            if (receiptsView != null) {
                // Without a handler this is 0, which makes both isFirst and isLast false, so both
                // sides get the inner margin.
                maxItemsInRow = receiptsView.maxItemsInRow
            } else {
                maxItemsInRow = 0
            }
            // Items at the start and the end of a row get a different side margin
            val isFirst: Boolean
            if (item != null) {
                // For example, with 4 per row, indices 0 and 4 are first. A non-positive row size
                // never marks a tile first.
                isFirst = maxItemsInRow > 0 && item.indexInGroup % maxItemsInRow == 0
                if (maxItemsInRow > 0) {
                    val index = item.indexInGroup
                    // For example, with 4 per row, index 3 is last because (3 + 1) % 4 == 0, while
                    // index 4 is not. With 1 per row, index 0 is both first and last.
                    if (index <= -1 || (index + 1) % maxItemsInRow != 0) {
                        isLast = false
                    }
                } else {
                    isLast = false
                }
            } else {
                isFirst = false
                isLast = false
            }
            if ((flags and 7L) != 0L) {
                flags = flags or (if (isFirst) 256L else 128L)
            }
            flags = if ((flags and 7L) != 0L) flags or (if (isLast) 16L else 8L) else flags
            // One dimension resource is used for row edges and another for inner sides. With 4 per
            // row, index 0 gets the edge value on the left, index 3 on the right, and indices 1
            // and 2 get the inner value on both sides.
            leftMargin = if (isFirst) container.resources.getDimension(2131165774) else container.resources.getDimension(2131165769)
            rightMargin = if (isLast) container.resources.getDimension(2131165774) else container.resources.getDimension(2131165769)
        } else {
            leftMargin = 0.0f
            rightMargin = 0.0f
            employeesDisplayText = null
            tableName = null
            totalPriceDisplay = null
            created = 0L
            showQrOrders = false
            timeColor = 0
            viewColorCustomer = 0
            backgroundColor = 0
            showReservations = false
            showWebOrders = false
            showEmployees = false
            showReceiptInfo = false
            showNotSent = false
        }
        // When only the handler changed (flags 2), the defaults set above are never applied. The
        // tile keeps its content, and only the margins are redone.
        if ((flags and 5L) != 0L) {
            setVisibleOrGone(webIcon, showWebOrders)
            setVisibleOrGone(reservationIcon, showReservations)
            setVisibleOrGone(qrIcon, showQrOrders)
            container.setBackground(ColorDrawable(backgroundColor))
            highlight.setEnabled(showQrOrders)
            setVisibleOrGone(progressBar, showNotSent)
            TextViewBindingAdapter.setText(employeesText, employeesDisplayText)
            setVisibleOrGone(employeesText, showEmployees)
            elapsedTime.setTextColor(timeColor)
            elapsedTime.setTime(created)
            setVisibleOrGone(elapsedTime, showReceiptInfo)
            TextViewBindingAdapter.setText(tableNameText, tableName)
            TextViewBindingAdapter.setText(priceText, totalPriceDisplay)
            setVisibleOrGone(priceText, showReceiptInfo)
            // setBackgroundTintList was added in API level 21. The call is guarded on ViewDataBinding.getBuildSdkInt() being
            // at least 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(viewColorCustomer))
            }
        }
        if ((flags and 7L) != 0L) {
            // Runs on every pass that computed margins, so a new handler's row size takes effect
            // without an item change.
            ViewMarginBindings.setLeftMargin<UniformReceiptsTableItem>(container, leftMargin)
            ViewMarginBindings.setRightMargin<UniformReceiptsTableItem>(container, rightMargin)
        }
        if ((flags and 4L) != 0L) {
            // Bit 4 is set only by invalidateAll(), so the listeners are attached once per full
            // rebind.
            rootLayout.setOnClickListener(rootClickListener)
            setLongClickListener(rootLayout, rootLongClickListener)
        }
    }

    /**
     * True while any of bits 1, 2 or 4 is pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Overwrites rather than ORs the flags. Bit 4 lies in every mask, so the next pass rebinds
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 4 }
        requestRebindInternal()
    }

    /**
     * No LiveData sources are registered, so there is no field change to react to.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    /**
     * Id 7 is the item and id 4 the handler. Any other id returns false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (7 == i) {
            // The item is stored directly, so this branch sets bit 1 and notifies id 7 itself.
            item = obj as UniformReceiptsTableItem?
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            notifyPropertyChanged(7)
            requestRebindInternal()
            return true
        } else if (4 != i) {
            return false
        } else {
            setItemHandler(obj as EmployeeReceiptsView?)
            return true
        }
    }

    /**
     * Bit 2 is only in mask 7. A new handler redoes the margins from its maxItemsInRow and leaves
     * the rest of the tile untouched.
     */
    fun setItemHandler(handler: EmployeeReceiptsView?) {
        receiptsView = handler
        synchronized(this) { dirtyFlags = dirtyFlags or 2 }
        notifyPropertyChanged(4)
        requestRebindInternal()
    }

    /**
     * dirtyFlags is declared above this block, so its -1 initializer has already run when
     * invalidateAll() sets 4. If this block sat above that declaration, the initializer would
     * overwrite the 4.
     */
    init {
        webIcon.setTag(null as Any?)
        reservationIcon.setTag(null as Any?)
        qrIcon.setTag(null as Any?)
        // Each view's tag is cleared once the reference is held, whether the view is kept here or
        // in the base class.
        container = bindings[0] as FrameLayout
        container.setTag(null as Any?)
        rootLayout = bindings[1] as RelativeLayout
        rootLayout.setTag(null as Any?)
        highlight = bindings[10] as HeartBeatHighlight
        highlight.setTag(null as Any?)
        progressBar.setTag(null as Any?)
        employeesText.setTag(null as Any?)
        elapsedTime.setTag(null as Any?)
        tableNameText.setTag(null as Any?)
        priceText.setTag(null as Any?)
        setRootTag(view)
        rootClickListener = ClickCallback(this, 1)
        rootLongClickListener =
            ClickCallback(this, 2)
        // Requests the first bind with bit 4, which lies in every mask, so every block runs.
        invalidateAll()
    }
}
