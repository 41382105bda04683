/*
 * Binds the receipts dialog's header and pager to a ReceiptViewModel3: the table name, three mode
 * icons tinted by the current ViewMode, and a ViewPager2 with tabs filled from the paid receipts.
 * LiveData changes and variable sets OR bits into mDirtyFlags, and executeBindings clears them
 * under the lock and updates only the affected views. Tapping the table name cycles the view mode,
 * which retints the icons and swaps the tab title provider. The close button dismisses the dialog,
 * and the customer icon opens the customer dialog for the current page's receipt. The pager
 * adapter is created once and kept on the dialog held in pageState.
 */
package app.ui.binding

import androidx.databinding.adapters.TextViewBindingAdapter as TextViewAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import callback.ClickCallback
import com.google.android.material.tabs.TabLayout
import app.database.SwitchableLiveData
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import pos.ui.TableReceiptsDialog
import app.util2.setImageTint
import kotlin.NoWhenBranchMatchedException
import mk.ebar.management.data.model.RestaurantTable
import app.receipt.ReceiptPagerAdapter
import app.receipt.ReceiptTabsBinder
import app.receipt3.ReceiptViewModel3
import app.receipt3.ViewMode
import app.pos.ui.ReceiptCustomerDialogFragment
import app.ui.TabTitleProvider

class OrderTabsBinding : MainTabsBindingBase, ClickCallback.Listener {
    // The base binding holds these views under other names (slots 5, 1, 4, 3, 2).
    private val closeButton get() = backButton
    private val tableNameText get() = titleText
    private val customerIcon get() = iconFirst
    private val priceIcon get() = iconSecond
    private val receiptIcon get() = iconThird
    val mCallback1: ClickCallback
    val mCallback2: ClickCallback
    /**
     * Dirty bits: 0x1 selectedTab, 0x2 tables, 0x4 paidReceipts, 0x8 pageState, 0x10 viewModel,
     * 0x20 full invalidation. Masks combine these; for example, 0x31 (mode, view model, full
     * invalidation) drives the icon tints.
     */
    var mDirtyFlags = (-1).toLong()

    /**
     * mapBindings finds nine views, slots 7 and 8 through the ids in sViewsWithIds and the rest by
     * tag.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[0] as FrameLayout,
        bindings[5] as ImageButton,
        bindings[6] as ViewPager2,
        bindings[8] as TabLayout,
        bindings[1] as TextView,
        bindings[4] as ImageView,
        bindings[3] as ImageView,
        bindings[2] as ImageView
    ) {
        val layout1 = bindings[7] as LinearLayout
        this.container.setTag(null as Any?)
        this.closeButton.setTag(null as Any?)
        this.viewPager.setTag(null as Any?)
        this.tableNameText.setTag(null as Any?)
        this.customerIcon.setTag(null as Any?)
        this.priceIcon.setTag(null as Any?)
        this.receiptIcon.setTag(null as Any?)
        this.setRootTag(root)
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        // The first bind runs with only 0x20, which every mask in executeBindings includes.
        invalidateAll()
    }

    /**
     * Callback 1 is the table name and 2 is the close button; any other id does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val dialog: TableReceiptsDialog? = this.pageState
                dialog?.dismiss()
            }
        } else {
            val viewModel: ReceiptViewModel3? = this.viewModel
            if (viewModel != null) {
                val selectedTab = viewModel.selectedTab
                if (selectedTab != null) {
                    // Switch to the next view mode, wrapping around after the last one
                    val currentViewMode = selectedTab.value as ViewMode
                    val vmModes = ViewMode.values()
                    // With three modes, ordinal 2 wraps to 0. postValue delivers the new mode
                    // later on the main thread, where it comes back as dirty bit 0x1.
                    selectedTab.postValue(vmModes[(currentViewMode.ordinal + 1) % vmModes.size])
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val pageState: TableReceiptsDialog? = this.pageState
        val viewModel: ReceiptViewModel3? = this.viewModel
        val adapterFlags = dirtyFlags and 0x3DL
        var adapter: ReceiptPagerAdapter? = null
        // The adapter is taken from the dialog and created only when missing, so the same instance
        // survives rebinds; without a dialog it stays null.
        if (adapterFlags != 0L && pageState != null) {
            adapter = pageState.pagerAdapter
            if (adapter == null) {
                adapter = ReceiptPagerAdapter(pageState)
                pageState.pagerAdapter = adapter
            }
        }
        var receipts: List<*>? = null
        var receiptColor = 0
        var priceColor = 0
        var customerColor = 0
        var tableName: String? = null
        var tabTitles: TabTitleProvider<*>? = null
        if ((dirtyFlags and 0x3FL) != 0L) {
            if (adapterFlags != 0L) {
                val selectedTab = viewModel?.selectedTab
                val paidReceipts = viewModel?.paidReceipts
                this.updateLiveDataRegistration(0, selectedTab)
                this.updateLiveDataRegistration(2, paidReceipts)
                val viewMode = selectedTab?.value as ViewMode?
                receipts = paidReceipts?.value as List<*>?
                val colorFlags = dirtyFlags and 0x31L
                if (colorFlags != 0L) {
                    val isCustomer = viewMode === ViewMode.CUSTOMER
                    val isReceipt = viewMode === ViewMode.RECEIPT
                    val isPrice = viewMode === ViewMode.PRICE
                    if (colorFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (isCustomer) 128L else 64L
                    }
                    if ((dirtyFlags and 0x31L) != 0L) {
                        dirtyFlags = dirtyFlags or if (isReceipt) 2048L else 1024L
                    }
                    if ((dirtyFlags and 0x31L) != 0L) {
                        dirtyFlags = dirtyFlags or if (isPrice) 512L else 256L
                    }
                    // The icon for the current mode gets one color resource and the other two
                    // icons get the second; with a null mode, all three get the second.
                    customerColor = if (isCustomer) {
                        ViewDataBinding.getColorFromResource(this.customerIcon, 2131101137)
                    } else {
                        ViewDataBinding.getColorFromResource(this.customerIcon, 2131101138)
                    }
                    receiptColor = if (isReceipt) {
                        ViewDataBinding.getColorFromResource(this.receiptIcon, 2131101137)
                    } else {
                        ViewDataBinding.getColorFromResource(this.receiptIcon, 2131101138)
                    }
                    priceColor = if (isPrice) {
                        ViewDataBinding.getColorFromResource(this.priceIcon, 2131101137)
                    } else {
                        ViewDataBinding.getColorFromResource(this.priceIcon, 2131101138)
                    }
                }
                if (viewModel != null) {
                    // Tab titles are chosen by the mode's ordinal, so this mapping follows the
                    // declaration order of ViewMode; the mode is asserted non-null here.
                    tabTitles = when (viewMode!!.ordinal) {
                        0 -> viewModel.numberTitleProvider
                        1 -> viewModel.nameTitleProvider
                        2 -> viewModel.totalTitleProvider
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            // The table name is the current table's shortDisplayName, or no text when there is no
            // table.
            if ((dirtyFlags and 0x32L) != 0L) {
                val tableData = viewModel?.tables
                this.updateLiveDataRegistration(1, tableData)
                val table = tableData?.value as RestaurantTable?
                tableName = table?.shortDisplayName
            }
        }
        // Listeners are set only on full invalidation. The customer-icon lambda captures the
        // pageState read in this pass and picks the receipt at the pager's current page with
        // getOrNull, so an out-of-range page does nothing; it also needs a positive receiptId.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.closeButton.setOnClickListener(this.mCallback2)
            this.tableNameText.setOnClickListener(this.mCallback1)
            // The customer icon sets the customer of the shown receipt (not of the new-receipt page).
            this.customerIcon.setOnClickListener { pageState?.run { pagerAdapter?.receipts?.getOrNull(viewPager.currentItem)?.receiptId?.takeIf { it > 0 }?.let { ReceiptCustomerDialogFragment.show(childFragmentManager, it) } } }
        }
        if ((dirtyFlags and 0x3DL) != 0L) {
            // The receipts, the shared adapter and the chosen title provider are bound together
            // whenever the mode, receipts, dialog or view model change.
            ReceiptTabsBinder.bind(this.viewPager, receipts, adapter, this.tabLayout, tabTitles)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            TextViewAdapters.setText(this.tableNameText, tableName)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            this.customerIcon.setImageTint(customerColor)
            this.priceIcon.setImageTint(priceColor)
            this.receiptIcon.setImageTint(receiptColor)
        }
    }

    /**
     * Any nonzero dirty bit means a binding pass is pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Resets the bits to 0x20 alone, which every mask includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x20L
        }
        this.requestRebind()
    }

    /**
     * Slot 0 selectedTab maps to 0x1, slot 1 tables to 0x2 and slot 2 paidReceipts to 0x4; only
     * fieldId 0 marks anything.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            val liveData0: MutableLiveData<*> = value as MutableLiveData<*>
            return this.onChangeViewModeLiveData(fieldId)
        }
        if (localFieldId == 1) {
            val liveData1: SwitchableLiveData<*> = value as SwitchableLiveData<*>
            return this.onChangeTableLiveData(fieldId)
        }
        if (localFieldId != 2) {
            return false
        }
        val liveData2: SwitchableLiveData<*> = value as SwitchableLiveData<*>
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
            return true
        }
    }

    /**
     * Setting the dialog (id 14) dirties 0x8, which re-runs the adapter and pager step so the
     * adapter can be created on that dialog; id 16 sets the view model.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (14 == variableId) {
            this.pageState = value as TableReceiptsDialog?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8L
            }
            this.notifyPropertyChanged(14)
            this.requestRebind()
            return true
        }
        if (16 == variableId) {
            this.setViewModel(value as ReceiptViewModel3?)
            return true
        }
        return false
    }

    fun onChangeTableLiveData(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
            return true
        }
    }

    fun onChangeViewModeLiveData(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
            return true
        }
    }

    /**
     * 0x10 is in every mask except the listener one, so a new view model re-registers all three
     * LiveData slots and refreshes every view.
     */
    fun setViewModel(viewModel: ReceiptViewModel3?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x10L
        }
        this.notifyPropertyChanged(16)
        this.requestRebind()
    }

    /**
     * Two view ids are mapped to binding slots 7 and 8, so those views are found by id rather than
     * by binding tag.
     */
    companion object {
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131427810, 7)
            sViewsWithIds.put(2131428204, 8)
        }
    }
}
