/*
 * Binds the receipt list dialog's header and pager. The current ViewMode of ReceiptsViewModel
 * tints the three mode icons and picks the tab title source, the open receipts feed the pager and
 * tabs through ReceiptTabsBinder, and the logged-in employee's short name fills the title. The
 * dialog and the view model are set as variables. Three LiveData values from the view model are
 * observed under local fields 0, 1 and 2, and each change raises its own dirty bit. A title click
 * cycles the view mode, which triggers a rebind through the observed LiveData, and the menu button
 * dismisses the dialog.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.database.SwitchableLiveData
import app.ui.TabTitleProvider
import app.receipt.ReceiptTabsBinder
import app.receipt3.ReceiptsViewModel
import app.receipt3.ViewMode
import callback.ClickCallback
import app.util2.BindingAdapters
import mk.ebar.management.R
import pos.ui.ReceiptListDialog

/**
 * Data-binding holder for [ReceiptListDialog]
 */
class ReceiptFragmentBinding private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : TabbedPagerBinding(component, view,
        bindings[0] as ConstraintLayout,
        bindings[5] as ImageButton,
        bindings[6] as ViewPager2,
        bindings[8] as TabLayout,
        bindings[1] as TextView,
        bindings[4] as ImageView,
        bindings[3] as ImageView,
        bindings[2] as ImageView),
        ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private val container get() = rootLayout
    private val customerIcon get() = iconView
    private val priceIcon get() = leftIcon
    private val receiptIcon get() = rightIcon
    private var fragment
        get() = tabModel
        set(value) { tabModel = value }
    @set:JvmName("assignViewModel") private var viewModel
        get() = statusModel
        set(value) { statusModel = value }
    /**
     * Bits: 1 view mode, 2 employee profiles, 4 open receipts, 8 dialog, 0x10 view model, 0x20
     * full refresh. Masks: 0x3d (every bit except profiles) rebuilds the pager and tabs, 0x31
     * retints the icons, 0x32 sets the title, and 0x20 alone attaches the listeners.
     */
    var dirtyFlags: Long = -1L
    val dismissListener: ClickCallback
    val viewModeListener: ClickCallback

    /**
     * Nine views are mapped; viewIdIndices places the views with ids icons and tabs at indices 7
     * and 8.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, mapBindings(component, view, 9, null, viewIdIndices))

    init {
        // Index 7 is only cast; the card is not kept as a field.
        bindings[7] as CardView
        container.tag = null
        menuButton.tag = null
        pager.tag = null
        titleView.tag = null
        customerIcon.tag = null
        priceIcon.tag = null
        receiptIcon.tag = null
        setRootTag(view)
        dismissListener = ClickCallback(this, 2)
        viewModeListener = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun _internalCallbackOnClick(viewId: Int, view: View) {
        when (viewId) {
            1 ->
                viewModel?.viewMode?.let {
                    //Switch to next view mode on user click
                    val viewMode = it.value!!
                    // The view mode LiveData must hold a value, or the line above throws. With n
                    // modes the next ordinal is (ordinal + 1) % n, so with three modes ordinal 2
                    // wraps to 0.
                    val values = ViewMode.values()
                    // setValue notifies the observer registered under local field 0, so the icons
                    // and tabs are rebound for the new mode.
                    it.setValue(values[(viewMode.ordinal + 1) % values.size])
                }
            2 ->
                fragment?.dismiss()
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val fragment = fragment
        val viewModel = viewModel

        var shorterName: String? = null
        var grouping: TabTitleProvider<*>? = null
        var customerTint = 0
        var receiptTint = 0
        var priceTint = 0
        // The pager adapter comes from the dialog and is read only when the pager block below will
        // run.
        val pagerAdapter = if (dirtyFlags and 0x3dL != 0L && fragment != null) {
            fragment.pagerAdapter
        } else {
            null
        }
        var items: List<*>? = null
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x3dL != 0L) {
                val viewModeData = viewModel?.viewMode
                val openReceipts = viewModel?.openReceipts
                // Registering under fields 0 and 2 makes changes of these LiveData values call
                // onFieldChange with those ids; a null view model registers null for both.
                updateLiveDataRegistration(0, viewModeData)
                updateLiveDataRegistration(2, openReceipts)
                val value1 = viewModeData?.value
                items = openReceipts?.value as List<*>?
                if (dirtyFlags and 0x31L != 0L) {
                    val isCustomer = value1 === ViewMode.CUSTOMER
                    val isReceipt = value1 === ViewMode.RECEIPT
                    val isPrice = value1 === ViewMode.PRICE
                    dirtyFlags = if (isCustomer) dirtyFlags or 128L else dirtyFlags or 64L
                    dirtyFlags = if (isReceipt) dirtyFlags or 2048L else dirtyFlags or 1024L
                    dirtyFlags = if (isPrice) dirtyFlags or 512L else dirtyFlags or 256L
                    // The icon of the current mode gets one color resource and the other two get
                    // the second. A null mode, or any mode other than these three, gives every
                    // icon the second color.
                    customerTint = if (isCustomer) getColorFromResource(customerIcon, 2131101137) else getColorFromResource(customerIcon, 2131101138)
                    receiptTint = if (isReceipt) getColorFromResource(receiptIcon, 2131101137) else getColorFromResource(receiptIcon, 2131101138)
                    priceTint = if (isPrice) getColorFromResource(priceIcon, 2131101137) else getColorFromResource(priceIcon, 2131101138)
                }
                grouping = if (viewModel != null) {
                    // Ordinals 0, 1 and 2 pick the number, customer or price title provider. With
                    // a view model present the mode must be non-null, and any other ordinal
                    // throws.
                    when (value1!!.ordinal) {
                        0 -> viewModel.numberTitle
                        1 -> viewModel.customerTitle
                        2 -> viewModel.priceTitle
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    null
                }
            }
            if (dirtyFlags and 0x32L != 0L) {
                val employeeProfiles = viewModel?.employeeProfiles
                updateLiveDataRegistration(1, employeeProfiles)
                // The title is null when no view model is set or the profiles LiveData holds no
                // value.
                shorterName = employeeProfiles?.value?.profile?.shorterName
            }
        }
        if (dirtyFlags and 0x20L != 0L) {
            // Listeners are attached only on a full refresh.
            this.menuButton.setOnClickListener(this.dismissListener)
            titleView.setOnClickListener(viewModeListener)
        }
        if (dirtyFlags and 0x3dL != 0L) {
            // Runs on any change except a profile change; items, adapter or grouping are null when
            // their source is missing.
            ReceiptTabsBinder.bind(pager, items, pagerAdapter, tabLayout, grouping)
        }
        if (dirtyFlags and 0x32L != 0L) {
            TextViewBindingAdapter.setText(titleView, shorterName)
        }
        if (dirtyFlags and 0x31L != 0L) {
            BindingAdapters.setTint(customerIcon, customerTint)
            BindingAdapters.setTint(priceIcon, priceTint)
            BindingAdapters.setTint(receiptIcon, receiptTint)
        }
    }

    /**
     * Returns whether any binding expressions still need to be evaluated.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-refresh bit, and every masked block includes it.
            dirtyFlags = 32
        }
        requestRebind()
    }

    /**
     * localFieldId matches the registration ids used in executeBindings: 0 view mode, 1 employee
     * profiles, 2 open receipts. Only field id 0, a change of the whole value, raises a bit.
     */
    public override fun onFieldChange(localFieldId: Int, objectVar: Any?, i: Int): Boolean {
        when (localFieldId) {
            0 -> {
                objectVar as MutableLiveData<*>?
                return onViewModeChanged(i)
            }

            1 -> {
                objectVar as SwitchableLiveData<*>?
                return onProfileChanged(i)
            }

            2 -> {
                objectVar as SwitchableLiveData<*>?
                if (i == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            14 -> {
                // A dialog change raises bit 8, which reruns only the pager block, since the
                // adapter is taken from the dialog.
                fragment = variableValue as ReceiptListDialog?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8
                }
                notifyPropertyChanged(14)
                requestRebind()
            }

            16 -> {
                setViewModel(variableValue as ReceiptsViewModel?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    fun onProfileChanged(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    fun onViewModeChanged(i: Int): Boolean {
        when (i) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun setViewModel(viewModel: ReceiptsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x10 is in the 0x3d, 0x31 and 0x32 masks, so a new view model reruns every block
            // except the listener setup.
            dirtyFlags = dirtyFlags or 0x10
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    companion object {
        @JvmField
        val viewIdIndices: SparseIntArray = SparseIntArray()

        init {
            // Maps these layout ids to the fixed binding indices 7 and 8 that the constructor and
            // init read.
            viewIdIndices.put(R.id.icons, 7)
            viewIdIndices.put(R.id.tabs, 8)
        }
    }
}
