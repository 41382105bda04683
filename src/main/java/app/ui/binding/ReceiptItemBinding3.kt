/*
 * Binds a table-receipt tile to a TableReceipt and a ReceiptItemListener, the latter held in the
 * base field viewModel. The bits are 0x1 employee profile LiveData, 0x2 receipt, 0x4 listener and
 * 0x8 full rebind. executeBindings drains the bits and derives flags from the receipt's counts and
 * lists. It then sets icon visibility, texts, the elapsed time and its color, the elevation, and a
 * background tint computed from the receipt and the employee profile. Click and long click pass
 * the tapped view and the receipt to the listener.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import callback.ClickCallback
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.ui.views.HeartBeatHighlight
import mk.ebar.management.ui.views.TimeElapsedTextView
import app.pos2.ReceiptItemListener
import app.util2.BindingAdapters

class ReceiptItemBinding3 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : TableReceiptBaseBinding(
    view, bindings[7] as ImageView, bindings[5] as ImageView, bindings[6] as ImageView,
    bindings[3] as ProgressBar, bindings[4] as TextView, bindings[2] as TextView, bindings[8] as TextView, bindingComponent, bindings[9] as TimeElapsedTextView
), ClickCallback.Listener {
    var mDirtyFlags = -1L
    val itemLayout: RelativeLayout
    val highlight: HeartBeatHighlight
    val clickListener: ClickCallback
    val longClickListener: ClickCallback

    /**
     * mapBindings collects the 11 views of the layout into slots that the constructor casts.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, null))

    init {
        receiptIcon.tag = null
        lockIcon.tag = null
        alertIcon.tag = null
        (bindings[0] as FrameLayout).tag = null
        itemLayout = bindings[1] as RelativeLayout
        itemLayout.tag = null
        highlight = bindings[10] as HeartBeatHighlight
        highlight.tag = null
        progressBar.tag = null
        titleText.tag = null
        elapsedText.tag = null
        subtitleText.tag = null
        detailText.tag = null
        setRootTag(view)
        // _internalCallbackOnClick matches these source ids: 1 for click, 2 for long click.
        clickListener = ClickCallback(this, 1)
        longClickListener = ClickCallback(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x8, which lies inside both 0xa and 0xf, so the next pass
            // rebinds everything.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only slot 0, the listener's repositoryLiveData, is observed; fieldId 0 marks bit 0x1.
        return when (localFieldId) {
            0 -> onChangeViewModelEmployeeProfile(`object` as LiveData<*>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelEmployeeProfile(
        viewModelEmployeeProfile: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Field id 0 stands for a change of the whole observable.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Variable id 7 is the receipt (bit 0x2) and 4 is the listener (bit 0x4).
        when (variableId) {
            7 -> {
                tableReceipt = variable as TableReceipt?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(7)
                requestRebind()
                return true
            }
            4 -> {
                setClickHandler(variable as ReceiptItemListener?)
                return true
            }
        }
        return false
    }

    internal fun setClickHandler(viewModel: ReceiptItemListener?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val tableReceipt = tableReceipt
        val viewModel = viewModel
        var viewModelData: EmployeeProfile? = null
        var tableReceiptEmployeesDisplayText: String? = null
        var viewColor = 0
        var hasQrOrders = false
        var hasNotSent = false
        var hasWebOrders = false
        var hasReservations = false
        var elapsedTextColor = 0
        var hasEmployeeNames = false
        var hasReceiptIds = false
        var elevation = 0.0f
        var tableReceiptTableNameString: String? = null
        var tableReceiptTotalPriceDisplayString: String? = null
        var tableReceiptOpenedAt = 0L
        if (dirtyFlags and 0xfL != 0L) {
            // 0xa = receipt 0x2 | full 0x8. Receipt-derived values are computed only for these
            // bits and otherwise keep their defaults, which the view updates below also skip.
            val tableReceiptDirty = dirtyFlags and 0xaL
            if (tableReceiptDirty != 0L) {
                val notSent: Int
                val receiptIds: List<Long>?
                val webOrders: Int
                val reservations: Int
                val warning: Boolean
                val employeeNames: String?
                val qrOrders: Int
                if (tableReceipt != null) {
                    notSent = tableReceipt.notSent
                    receiptIds = tableReceipt.receiptIds
                    webOrders = tableReceipt.webOrders
                    reservations = tableReceipt.reservations
                    warning = tableReceipt.isWarning
                    tableReceiptOpenedAt = tableReceipt.created
                    employeeNames = tableReceipt.employeeNames
                    qrOrders = tableReceipt.qrOrders
                    tableReceiptTableNameString = tableReceipt.tableName
                    tableReceiptEmployeesDisplayText = tableReceipt.employeesDisplayText
                    tableReceiptTotalPriceDisplayString = tableReceipt.totalPriceDisplay
                } else {
                    // A null receipt gives zero counts and null texts, so false is passed for
                    // every icon and for the progress bar.
                    tableReceiptOpenedAt = 0L
                    receiptIds = null
                    employeeNames = null
                    tableReceiptTableNameString = null
                    tableReceiptEmployeesDisplayText = null
                    tableReceiptTotalPriceDisplayString = null
                    notSent = 0
                    webOrders = 0
                    reservations = 0
                    warning = false
                    qrOrders = 0
                }
                if (tableReceiptDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (warning) 0x80L else 0x40L
                }
                hasNotSent = notSent > 0
                hasWebOrders = webOrders > 0
                hasReservations = reservations > 0
                // A warning receipt picks the first of two fixed ARGB colors for the elapsed text.
                elapsedTextColor = if (warning) -1 else -6710887
                hasEmployeeNames = employeeNames != null
                hasQrOrders = qrOrders > 0
                // A null list counts as not empty, so a null receipt yields hasReceiptIds true and
                // the elapsed and detail texts are shown. An empty receiptIds list yields false.
                val empty = if (receiptIds != null) receiptIds.isEmpty() else false
                if (dirtyFlags and 0xaL != 0L) {
                    dirtyFlags = dirtyFlags or if (empty) 0x20L else 0x10L
                }
                hasReceiptIds = !empty
                // An empty receipt list picks the first of two dimension resources for the
                // elevation.
                elevation = if (empty) itemLayout.resources.getDimension(2131166082) else itemLayout.resources.getDimension(2131166083)
            }
            // Registration runs on every pass with any bit set, keeping slot 0 on the current
            // listener's LiveData, or dropping it when there is no listener.
            val viewModelEmployeeProfile = if (viewModel != null) viewModel.repositoryLiveData else null
            updateLiveDataRegistration(0, viewModelEmployeeProfile)
            if (viewModelEmployeeProfile != null) {
                viewModelData = viewModelEmployeeProfile.value as EmployeeProfile?
            }
            if (tableReceipt != null) {
                // The tint needs both the receipt and the profile. With no receipt, viewColor
                // stays 0, and that value is still applied below.
                viewColor = tableReceipt.viewColorCustomer(root.context, viewModelData)
            }
        }

        if (dirtyFlags and 0xaL != 0L) {
            BindingAdapters.setVisibleOrGone(receiptIcon, hasWebOrders)
            BindingAdapters.setVisibleOrGone(lockIcon, hasReservations)
            BindingAdapters.setVisibleOrGone(alertIcon, hasQrOrders)
            // The highlight is enabled under the same condition that shows the alert icon: at
            // least one QR order.
            highlight.setEnabled(hasQrOrders)
            BindingAdapters.setVisibleOrGone(progressBar, hasNotSent)
            TextViewBindingAdapter.setText(titleText, tableReceiptEmployeesDisplayText)
            BindingAdapters.setVisibleOrGone(titleText, hasEmployeeNames)
            elapsedText.setTextColor(elapsedTextColor)
            elapsedText.setTime(tableReceiptOpenedAt)
            BindingAdapters.setVisibleOrGone(elapsedText, hasReceiptIds)
            TextViewBindingAdapter.setText(subtitleText, tableReceiptTableNameString)
            TextViewBindingAdapter.setText(detailText, tableReceiptTotalPriceDisplayString)
            BindingAdapters.setVisibleOrGone(detailText, hasReceiptIds)
            // elevation and backgroundTintList are set only on API 21 or newer.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                itemLayout.elevation = elevation
            }
        }
        // The tint is reapplied on any bit, since profile (0x1) and listener (0x4) changes alter
        // it as well as receipt changes.
        if (dirtyFlags and 0xfL != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            itemLayout.backgroundTintList = ColorStateList.valueOf(viewColor)
        }
        if (dirtyFlags and 0x8L != 0L) {
            itemLayout.setOnClickListener(clickListener)
            // Click and long-click handlers are attached only on a full rebind.
            BindingAdapters.setLongClickListener(itemLayout, longClickListener)
        }
    }

    /**
     * Both cases do nothing without a listener, and otherwise hand the tapped view and the current
     * receipt to it.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val viewModel = viewModel
                val tableReceipt = tableReceipt
                if (viewModel != null) {
                    viewModel.onItemClick(callbackArg_0, tableReceipt!!)
                }
            }
            2 -> {
                val viewModel = viewModel
                val tableReceipt = tableReceipt
                if (viewModel != null) {
                    viewModel.onItemLongClick(callbackArg_0, tableReceipt!!)
                }
            }
        }
    }
}
