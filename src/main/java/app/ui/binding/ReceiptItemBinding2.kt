/*
 * Binds one receipt row. It copies a ReceiptData's number, employee, table, customer, close time
 * and price into text views, picks a status icon, and sends long clicks on the row and clicks on
 * the print button to a ReceiptClickListener. The variable setters set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Clicks read the current handler and data when they happen,
 * so a click needs no rebind.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallback
import app.receipt2.ReceiptClickListener
import app.util2.setFormattedDate
import app.util2.setLongClickListener
import app.util2.setNumberText
import mk.ebar.management.data.model.ReceiptData
import mk.ebar.management.data.model.ReceiptStatus

class ReceiptItemBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ReceiptDataBindingBase(component, root, 0), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private var data
        get() = receiptData
        set(value) { receiptData = value }
    private var handler
        get() = receiptHandler
        set(value) { receiptHandler = value }

    /**
     * mapBindings is asked for 9 views, and init reads them from the returned array at indexes 0
     * to 8. The layout must yield those view types in that order, or the casts fail.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, null))

    /**
     * Bits: 1 means the handler changed, 2 means the data changed, and 4 is a full refresh that
     * also attaches the click listeners. The starting value of -1 is replaced by 4 in the second
     * init block, before any rebind is requested.
     */
    var dirtyFlags: Long = -1L

    val rootLayout: LinearLayout
    val numberText: TextView
    val employeeText: TextView
    val tableText: TextView
    val customerText: TextView
    val timeText: TextView
    val priceText: TextView
    val statusIcon: ImageView
    val printButton: ImageButton

    /**
     * Each view's tag is cleared once the view is taken from the array, and the root is then
     * registered through setRootTag.
     */
    init {
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        numberText = bindings[1] as TextView
        numberText.tag = null
        employeeText = bindings[2] as TextView
        employeeText.tag = null
        tableText = bindings[3] as TextView
        tableText.tag = null
        customerText = bindings[4] as TextView
        customerText.tag = null
        timeText = bindings[5] as TextView
        timeText.tag = null
        priceText = bindings[6] as TextView
        priceText.tag = null
        statusIcon = bindings[7] as ImageView
        statusIcon.tag = null
        printButton = bindings[8] as ImageButton
        printButton.tag = null
        setRootTag(root)
    }

    /**
     * The second argument is the sourceId handed back to _internalCallbackOnClick: 1 selects the
     * long-click branch and 2 the print branch.
     */
    val itemLongClickListener = ClickCallback(this, 1)

    val printClickListener = ClickCallback(this, 2)

    /**
     * This block sits after the listener fields, so both listeners exist before the first rebind
     * is requested. Setting the flags to 4 makes the first pass attach the listeners and fill
     * every view.
     */
    init {
        invalidateAll()
    }

    /**
     * The handler and data are read when the click happens, so each click sees the latest values
     * set through setVariable. Without a handler the click is ignored. Null data is passed on as
     * it is, and an unknown sourceId does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        val y: ReceiptClickListener?
        val t: ReceiptData?
        when (sourceId) {
            1 -> {
                y = handler
                t = data
                if (y != null) {
                    y.onLongClick(callbackArg, t)
                }
            }
            2 -> {
                y = handler
                t = data
                if (y != null) {
                    y.onPrintClick(callbackArg, t)
                }
            }
        }
    }

    /**
     * Returns true while any dirty bit is set, checked under the same lock the setters use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 4L }
        requestRebind()
    }

    /**
     * No LiveData or observable field is registered in this binding. Changes inside a ReceiptData
     * therefore never mark it dirty; only setting the variable again does.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Variable 4 is the click handler and 7 is the receipt data; any other id returns false.
     * Setting the handler raises only bit 1, which executeBindings does not act on, because clicks
     * read the handler directly.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (4 == variableId) {
            handler = variable as ReceiptClickListener?
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            notifyPropertyChanged(4)
            requestRebind()
            return true
        }
        if (7 == variableId) {
            data(variable as ReceiptData?)
            return true
        }
        return false
    }

    /**
     * Stores the receipt and raises bit 2, so the next pass rewrites every text view and the
     * status icon.
     */
    fun data(receipt: ReceiptData?) {
        data = receipt
        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * The dirty bits are copied and cleared in one locked step, so a setter that runs during this
     * pass marks the binding dirty again instead of being lost. Example: after data(receipt) the
     * flags are 2, so dataFlags is 2 and all texts are rewritten without reattaching listeners.
     * After invalidateAll the flags are 4, which attaches the listeners and, since 6 and 4 is
     * nonzero, also rewrites the texts.
     */
    override fun executeBindings() {
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val data = this.data
        val dataFlags = 6L and flags
        var customerName: String? = null
        var employee: String? = null
        var receiptNum = 0
        var table: String? = null
        var status: ReceiptStatus? = null
        var price: String? = null
        var closed = 0L
        // With null data the defaults stay: the texts are set to null, and the number and the date
        // both bind 0.
        if (dataFlags != 0L && data != null) {
            customerName = data.customerName
            employee = data.employee
            receiptNum = data.receiptNum
            table = data.table
            status = data.status
            price = data.price
            closed = data.closed
        }
        // Listeners are attached only on a full refresh, because the callback objects never
        // change.
        if ((flags and 4L) != 0L) {
            setLongClickListener(rootLayout, itemLongClickListener)
            printButton.setOnClickListener(printClickListener)
        }
        if (dataFlags != 0L) {
            setNumberText(numberText, receiptNum)
            TextViewBindingAdapter.setText(employeeText, employee)
            TextViewBindingAdapter.setText(tableText, table)
            TextViewBindingAdapter.setText(customerText, customerName)
            setFormattedDate(timeText, closed)
            TextViewBindingAdapter.setText(priceText, price)
            val view = statusIcon
            // With no status, the icon is cleared and the pass returns early, leaving the current
            // tint untouched.
            if (status == null) {
                view.setImageDrawable(null)
                return
            }
            val canceled = ReceiptStatus.CANCELED
            // The same CANCELED test chooses both the icon resource and the tint below; every
            // other status gets the second resource.
            view.setImageResource(if (status == canceled) 2131230952 else 2131230946)
            // Red tint for canceled receipts, green otherwise
            view.imageTintList = ColorStateList.valueOf(if (status == canceled) -65536 else -16711936)
        }
    }
}
