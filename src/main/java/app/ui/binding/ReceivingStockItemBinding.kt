/*
 * Binds one receiving-stock entry to a card. The item's employee, sending number and sender name
 * fill the three text views, and its creation time is formatted into dateView. Setters OR bits
 * into mDirtyFlags and request a rebind; executeBindings() clears the flags under the lock and
 * refreshes only the views tied to the set bits. Taps on the card layout and the delete button
 * arrive in _internalCallbackOnClick(). It passes the current item to the ItemHandler, plus the
 * fragment manager when opening.
 */
package app.ui.binding

import android.text.format.DateUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.inventory.receiving.ItemHandler
import app.inventory.receiving.ReceivingItem
import callback.ClickCallback
import mk.ebar.management.R
import mk.ebar.management.data.model.ReceivingStock
import mk.ebar.management.data.model.ReceivingStockInfo

/**
 * mapBindings() supplies the slots, and slots 3, 2 and 4 go to the base class as its three text
 * views.
 */
class ReceivingStockItemBinding private constructor(
    component: androidx.databinding.DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : AbstractThreeTextBinding(
    component, view, bindings[3] as TextView, bindings[2] as TextView,
    bindings[4] as TextView
), ClickCallback.Listener {
    // views
    val itemLayout: ConstraintLayout
    val dateView: TextView
    val deleteButton: ImageButton

    /**
     * openClickListener carries id 1 and deleteClickListener id 2; _internalCallbackOnClick() maps
     * these ids to open and delete.
     */
    val openClickListener: ClickCallback
    val deleteClickListener: ClickCallback

    /**
     * All bits are set at the start, so hasPendingBindings() reports pending work before invalidateAll() runs. Bits: 0x1
     * handler, 0x2 item, 0x4 fragment manager, 0x8 first bind.
     */
    var mDirtyFlags: Long = -1L

    constructor(component: androidx.databinding.DataBindingComponent?, view: View) : this(component, view,
        androidx.databinding.ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds))

    init {
        val viewDelete = bindings[6] as ImageButton

        (bindings[0] as CardView).setTag(null)
        itemLayout = bindings[1] as ConstraintLayout
        itemLayout.setTag(null)
        dateView = bindings[5] as TextView
        dateView.setTag(null)
        deleteButton = viewDelete
        viewDelete.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        footerText.setTag(null)
        setRootTag(view)
        openClickListener = ClickCallback(this, 1)
        deleteClickListener = ClickCallback(this, 2)
        // 0x8 is also inside the 0xa tests, so the first executeBindings() fills the texts as well
        // as attaching the listeners.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so only the first-bind bit remains; executeBindings() uses it to
            // attach listeners and fill the text views.
            mDirtyFlags = 0x8L
        }
        requestRebindInternal()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var onVariablesChanged = true

        when (variableId) {
            // A handler change sets only bit 0x1, which executeBindings() never tests, because the handler is
            // read when a click arrives.
            4 -> {
                handler = variable as ItemHandler?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(4)
                requestRebindInternal()
            }

            7 -> setItem(variable as ReceivingItem?)

            5 -> setFragmentManager(variable as FragmentManager?)

            else -> onVariablesChanged = false
        }

        return onVariablesChanged
    }

    /**
     * Bit 0x4 is never tested in executeBindings(); the manager is read only when an open click
     * arrives.
     */
    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragment = fragmentManager
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(5)
        requestRebindInternal()
    }

    /**
     * Bit 0x2 is part of the 0xa mask, so the texts and date are refilled on the next bind.
     */
    fun setItem(item: ReceivingItem?) {
        this.viewModel = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        requestRebindInternal()
    }

    /**
     * No observable fields or LiveData are registered, so no field change marks this binding
     * dirty.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val item = viewModel
        // date stays 0 when the item, its receiving info or its ReceivingStock is null, and then
        // the instant 0 is formatted.
        var date = 0L
        var supplier: String? = null
        var code: String? = null
        var user: String? = null

        // 0xa is the item bit (0x2) plus the first-bind bit (0x8); handler and fragment manager
        // changes skip this branch.
        if (dirtyFlags and 0xaL != 0L) {
            val receivingStock: ReceivingStockInfo? = item?.receiving
            supplier = receivingStock?.senderName
            user = receivingStock?.employee
            val receiving: ReceivingStock? = receivingStock?.receiving
            // code and date come only from the nested ReceivingStock, while supplier and user can
            // still be set from the info alone.
            if (receiving != null) {
                code = receiving.sendingNumber
                date = receiving.created
            }
        }

        // Listeners are attached only on the first bind; later item changes keep them, because the
        // click handler reads viewModel at tap time.
        if (dirtyFlags and 0x8L != 0L) {
            itemLayout.setOnClickListener(openClickListener)
            deleteButton.setOnClickListener(deleteClickListener)
        }

        if (dirtyFlags and 0xaL != 0L) {
            // Shows the time together with the abbreviated date by combining FORMAT_SHOW_TIME with
            // DATE_FORMAT.
            dateView.text = DateUtils.formatDateTime(dateView.context, date,
            DateUtils.FORMAT_SHOW_TIME or DATE_FORMAT)
            ?: "/"

            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, user)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, code)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerText, supplier)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when(sourceId) {
            // Open does nothing without a handler. With one set, both the fragment manager and the
            // item must be non-null for the !! checks to pass.
            1 -> {
                val handler = handler
                val item = viewModel
                val manager = fragment
                if(handler != null) {
                    handler.onOpenClick(manager!!, item!!)
                }
                return
            }

            // Delete passes the tapped view to the handler and, once a handler exists, needs a set
            // item.
            2 -> {
                val handler = handler
                val item = viewModel
                if(handler != null) {
                    handler.onDeleteClick(callbackArg_0, item!!)
                }
                return
            }
        }
    }

    companion object {
        private const val DATE_FORMAT = (DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL)

        /**
         * Gives mapBindings() slots 7, 8 and 9 for the views with ids itemLayout, dateView and
         * deleteButton.
         */
        val sViewsWithIds : SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.itemLayout, 7)
            sViewsWithIds.put(R.id.dateView, 8)
            sViewsWithIds.put(R.id.deleteButton, 9)
        }
    }
}
