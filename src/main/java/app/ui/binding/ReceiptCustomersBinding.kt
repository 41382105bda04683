/*
 * Binds a receipt's customer-count row from a ReceiptViewModel. The container shows only when the
 * POS config enables customer counting, and the count text shows only when the receipt has more
 * than zero customers. The fragment and the view model arrive through setVariable() or their
 * setters, which mark dirty bits and request a rebind. executeBindings() registers the view
 * model's posConfigs and receiptLive as sources 0 and 1, and their changes come back through
 * onFieldChange() as bits 1 and 2. A container click opens an IntegerInputDialog prefilled with
 * the receipt's count, and its result goes to a ResultCallback built from the view model and the
 * receipt.
 */
package app.ui.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.database.SwitchableLiveData
import app.receipt.ReceiptDetailFragment
import app.receipt.ReceiptViewModel
import app.receipt.ResultCallback
import callback.ClickCallback
import app.ui.dialog.IntegerInputDialog
import app.util2.setNumberText
import app.util2.setVisibleOrGone
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.isReceiptCustomerCountEnabled

/**
 * The dirty bits are 1 config, 2 receipt, 4 fragment, 8 view model and 16 full rebind. Each mask
 * is a sum of these bits, for example 0x19 = 16 + 8 + 1.
 */
class ReceiptCustomersBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CustomerCountBinding(bindingComponent, view, 2), ClickCallback.Listener {

    /**
     * Maps three views. sViewsWithIds tells mapBindings to place the view with id
     * addReceiptCustomer at index 2.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds)
    )

    companion object {
        // Shared by all instances and filled once when the companion object is initialised.
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.addReceiptCustomer, 2)
        }
    }

    /**
     * Starts with every bit set, and the invalidateAll() call in init replaces it with 16.
     */
    var dirtyFlags: Long = -1L

    /**
     * Id 1 is the only callback, and it is attached to the container on each full rebind.
     */
    val clickListener: ClickCallback

    /**
     * Visible only when the config enables customer counting.
     */
    val customerCountContainer: LinearLayout

    /**
     * Shows the customer count and is hidden when the count is 0.
     */
    val customerCountText: TextView

    init {
        val addCustomerIcon: ImageView = bindings[2] as ImageView
        customerCountContainer = bindings[0] as LinearLayout
        // Each view's tag is cleared once the reference is held.
        customerCountContainer.setTag(null as Any?)
        customerCountText = bindings[1] as TextView
        customerCountText.setTag(null as Any?)
        setRootTag(view)
        clickListener =
            ClickCallback(this, 1)
        // dirtyFlags is declared above this block, so the 16 set here is not overwritten by its
        // initializer.
        invalidateAll()
    }

    /**
     * i is not checked because only one callback exists. Nothing opens when the view model, its
     * receiptLive or the current receipt is missing.
     */
    override fun _internalCallbackOnClick(
        i: Int,
        view: View
    ) {
        val target = fragment
        val model = viewModel
        if (model != null) {
            val receiptData = model.receiptLive
            if (receiptData != null) {
                // Reads the receipt value at click time, which can differ from the value last
                // bound.
                val receipt = receiptData.value as Receipt? ?: return
                val context: Context = target.requireContext()
                val customersCount = receipt.customersCount
                val callback = ResultCallback(model, receipt)
                // Prefilled with the current count. ResultCallback receives both the model and the
                // receipt the count was read from.
                IntegerInputDialog(
                    context,
                    customersCount,
                    callback
                )
            }
        }
    }

    /**
     * The pending bits are swapped for zero under the lock, so changes that arrive during this
     * pass wait for the next one.
     */
    override fun executeBindings() {
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val model = viewModel
        val showContainer: Boolean
        val customersCount: Int
        val hasCustomers: Boolean
        // Only the values whose dirty bits are set get recomputed and rebound
        if ((flags and 0x1bL) != 0L) {
            var receipt: Receipt? = null
            val receiptCustomerCountEnabled: Boolean
            if ((flags and 0x19L) != 0L) {
                val configData = if (model != null) model.posConfigs else null
                // Source index 0 pairs with onFieldChange(), where a change sets bit 1.
                updateLiveDataRegistration(0, configData)
                val config = if (configData != null) configData.value else null
                // Without a view model the container stays hidden.
                receiptCustomerCountEnabled = if (model != null) config.isReceiptCustomerCountEnabled() else false
            } else {
                receiptCustomerCountEnabled = false
            }
            if ((flags and 0x1aL) != 0L) {
                val receiptData = if (model != null) model.receiptLive else null
                // Source index 1 pairs with onFieldChange(), where a change sets bit 2.
                updateLiveDataRegistration(1, receiptData)
                if (receiptData != null) {
                    receipt = receiptData.value as Receipt?
                }
                // A missing receipt counts as 0 customers, which hides the text. For example,
                // customersCount 3 gives hasCustomers true and sends 3.0 to setNumberText.
                customersCount = if (receipt != null) receipt.customersCount else 0
                hasCustomers = customersCount > 0
            } else {
                hasCustomers = false
                customersCount = 0
            }
            showContainer = receiptCustomerCountEnabled
        } else {
            showContainer = false
            hasCustomers = false
            customersCount = 0
        }
        // Bit 16 is only set by invalidateAll(), so the listener is attached once per full rebind.
        if ((flags and 16L) != 0L) {
            customerCountContainer.setOnClickListener(clickListener)
        }
        if ((flags and 25L) != 0L) {
            // Runs on bits 1, 8 and 16, matching the mask under which showContainer was computed.
            setVisibleOrGone(customerCountContainer, showContainer)
        }
        if ((flags and 26L) != 0L) {
            setVisibleOrGone(customerCountText, hasCustomers)
            // The count is converted only because setNumberText takes a Double.
            setNumberText(customerCountText, customersCount.toDouble())
        }
    }

    /**
     * True while any bit is pending, including bit 4, which no mask in executeBindings() reads.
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
        // Overwrites rather than ORs the flags. Bit 16 is in every mask, so the next pass rebinds
        // everything.
        synchronized(this) { dirtyFlags = 16 }
        requestRebindInternal()
    }

    /**
     * Only field id 0 marks bit 1. Other ids return false and leave the flags unchanged.
     */
    fun onChangeConfig(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 1 }
        return true
    }

    /**
     * i is the source index and i2 the field id. Only field 0 of source 0 or source 1 marks bit 1
     * or bit 2, and everything else returns false.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i != 0) {
            if (i != 1) {
                return false
            }
            val data = obj as SwitchableLiveData<*>?
            if (i2 != 0) {
                return false
            }
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
            return true
        }
        val data = obj as LiveData<*>?
        return onChangeConfig(i2)
    }

    /**
     * Id 14 is the fragment and id 16 the view model. Any other id returns false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (14 == i) {
            setFragment(obj as ReceiptDetailFragment?)
            return true
        } else if (16 != i) {
            return false
        } else {
            setViewModel(obj as ReceiptViewModel?)
            return true
        }
    }

    /**
     * Bit 4 is in none of executeBindings()'s masks. The fragment is only read when the container is clicked.
     */
    override fun setFragment(fragment: ReceiptDetailFragment?) {
        this.fragment = fragment
        synchronized(this) { dirtyFlags = dirtyFlags or 4 }
        notifyPropertyChanged(14)
        requestRebindInternal()
    }

    /**
     * Bit 8 lies in both 0x19 and 0x1a. A new view model therefore re-registers both sources and
     * rebinds visibility and count.
     */
    override fun setViewModel(model: ReceiptViewModel?) {
        viewModel = model
        synchronized(this) { dirtyFlags = dirtyFlags or 8 }
        notifyPropertyChanged(16)
        requestRebindInternal()
    }
}
