/*
 * Keeps a point-of-sale status screen in step with a PosViewModel and a SelectPosReceiptsDialog,
 * and turns taps on it into dialog, picker and login actions. setVariable, setViewModel and the
 * LiveData change handlers only set bits in mDirtyFlags under synchronized(this) and request a
 * rebind. executeBindings then takes and clears those bits, reads and re-registers only the
 * LiveData whose bits are set, and writes only the views that depend on them. Clicks go through
 * three ClickCallback instances, each with its own id, to _internalCallbackOnClick.
 */
package app.ui.binding

import android.app.AlertDialog
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import callback.ClickCallback
import app.pos.OrderViewModel
import app.pos.ui2.bindProgress
import app.util2.setLongClickListener
import app.util2.setTintRes
import app.util2.setVisibleOrGone
import app.util2.setVisibleOrInvisible
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.TranslatableModel
import mk.ebar.management.rfid.reader.RFIDReadersManager
import mk.ebar.management.rfid.reader.setExternalRfidReaderStatus
import mk.ebar.management.ui.views.MultiStateTextButton
import mk.ebar.management.ui.views.QrOrdersOverlay
import pos.ui.DialogClickHandler
import pos.ui.PosViewModel
import pos.ui.SelectPosReceiptsDialog

/**
 * The slot array comes from mapBindings. Slots 13, 6, 2, 7, 5, 0, 12, 1 and 3 go to the base
 * class, and slots 4, 8 and 9 are taken in init. The class also receives the click ids of its own
 * ClickCallback instances.
 */
class FragmentRfidStatusBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>)
    : MainScreenBaseBinding(bindingComponent, root, os[13] as ActionMenuView?, os[6] as FrameLayout?, os[2] as LinearLayout?, os[7] as ProgressBar?, os[5] as ProgressBar?, os[0] as CoordinatorLayout?, os[12] as MultiStateTextButton?, os[1] as TextView?, os[3] as TextView?), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private val posNameText get() = titleText
    private val employeeNameText get() = subtitleText
    /**
     * Set through setVariable id 14. It supplies receiptCount for the coordinator background and
     * is the target of every click action.
     */
    private var details
        get() = mDetails
        set(value) { mDetails = value }
    /**
     * Set through setViewModel. Every LiveData read in executeBindings except receiptCount comes
     * from it or from its orderViewModel.
     */
    private var summary
        get() = mSummary
        set(value) { mSummary = value }
    /**
     * Bits 0x1 to 0x800 follow the LOCAL_FIELD slots as 1 shl slot, so slot 11 gives 0x800. Bit
     * 0x1000 is the dialog, 0x2000 the view model and 0x4000 a full rebind. Bits 0x8000 to 0x40000
     * are only set inside executeBindings to choose branches. It starts with all bits set until
     * init calls invalidateAll.
     */
    var mDirtyFlags = -0x1L
    /**
     * Id 2, attached as the long-click on the position name; it opens the position picker.
     */
    val positionPickerListener: ClickCallback
    /**
     * Id 3, the footer click that logs the employee out or starts a login.
     */
    val rfidListener: ClickCallback
    /**
     * Id 1, the position-name click that dismisses the dialog held in details.
     */
    val closeListener: ClickCallback
    val statusIcon: ImageView
    val countLabel: TextView
    val ordersOverlay: QrOrdersOverlay

    /**
     * mapBindings walks root and fills a 14-slot array, finding some views through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

    /**
     * Runs after the base constructor has stored its views, so contentFrame and the others can be
     * used here. The listeners are created before the first bind so that executeBindings finds
     * them.
     */
    init {
        contentFrame.setTag(null)
        footerLayout.setTag(null)
        statusIcon = os[4] as ImageView
        statusIcon.setTag(null)
        countLabel = os[8] as TextView
        countLabel.setTag(null)
        ordersOverlay = os[9] as QrOrdersOverlay
        ordersOverlay.setTag(null)
        loadingProgress.setTag(null)
        syncProgress.setTag(null)
        coordinator.setTag(null)
        posNameText.setTag(null)
        employeeNameText.setTag(null)
        setRootTag(root)
        positionPickerListener = ClickCallback(this, 2)
        rfidListener = ClickCallback(this, 3)
        closeListener = ClickCallback(this, 1)
        // Replaces the all-ones start value with 0x4000 and schedules the first full bind.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        // The lock matches the writers in setVariable and the LiveData handlers, which may set
        // bits while this check runs.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4000 alone already passes every mask tested in
            // executeBindings.
            mDirtyFlags = 0x4000L
        }
        requestRebind()
    }

    /**
     * Only ids 14 and 16 are accepted; any other id returns false so the caller knows it was not
     * consumed. Each accepted variable sets its own bit, reports the change and requests a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            this.details = variable as SelectPosReceiptsDialog?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            notifyPropertyChanged(14)
            super.requestRebind()
        } else if (16 == variableId) {
            setViewModel(variable as PosViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * 0x2000 is in every view-model mask, so all LiveData of the new model are read and
     * re-registered on the next bind.
     */
    fun setViewModel(ViewModel: PosViewModel?) {
        this.summary = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and each handler ORs in bit 1
     * shl slot. Returning true asks for a rebind; unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            LOCAL_FIELD_EMPLOYEE_PROFILE -> onEmployeeProfileChanged(fieldId)
            LOCAL_FIELD_ENABLED -> onEnabledChanged(fieldId)
            LOCAL_FIELD_POSITIONS -> onPositionsChanged(fieldId)
            LOCAL_FIELD_ITEMS -> onItemsChanged(fieldId)
            LOCAL_FIELD_TEXT_COLOR -> onTextColorChanged(fieldId)
            LOCAL_FIELD_SCALE -> onScaleChanged(fieldId)
            LOCAL_FIELD_ALPHA -> onAlphaChanged(fieldId)
            LOCAL_FIELD_OVERLAY_ENABLED -> onOverlayEnabledChanged(fieldId)
            LOCAL_FIELD_STATUS -> onStatusChanged(fieldId)
            LOCAL_FIELD_NETWORK_RFID -> onNetworkRfidChanged(fieldId)
            LOCAL_FIELD_BLUETOOTH_RFID -> onBluetoothRfidChanged(fieldId)
            LOCAL_FIELD_SELECTED_POSITION -> {
                // Only field id 0 marks a change, as in each handler below.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Slot 0 maps to bit 0x1; the handlers below repeat this up to slot 10 and bit 0x400.
     */
    fun onEmployeeProfileChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    fun onEnabledChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    fun onPositionsChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    fun onItemsChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    fun onTextColorChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    fun onScaleChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    fun onAlphaChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    fun onOverlayEnabledChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }

    fun onStatusChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
    }

    fun onNetworkRfidChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        return true
    }

    fun onBluetoothRfidChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        return true
    }

    /**
     * Each read block tests a mask made of its LiveData bit plus 0x2000 and 0x4000, or 0x1000 for
     * the dialog. The write blocks at the end reuse the same masks, so an unrelated change leaves
     * views untouched.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // written sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = summary
        var payButtonTextColor = 0
        var priorityLocalEnabled = false
        var operatorName: String? = null
        var destinationCount: String? = null
        var summaryScale: Float? = null
        var statsAlpha: Float? = null
        var textColor: Int? = null
        var netRfidAvailable: Boolean? = null
        var btAvailable: Boolean? = null
        var enabled: Boolean? = null
        var orderViewModel: OrderViewModel? = null
        var autoTextColor = false
        var profileVisible = false
        var progressVisible = false
        var qrMode = false

        // 0x5100 covers a full rebind, a new dialog or a receiptCount change. A null count unboxes
        // to 0, which becomes the background colour.
        if (dirtyFlags and 0x5100L != 0L) {
            val receiptCount = details?.receiptCount
            updateLiveDataRegistration(LOCAL_FIELD_STATUS, receiptCount)
            payButtonTextColor = safeUnbox(receiptCount?.value)
        }
        // 0x6effL joins every view-model LiveData bit with 0x2000 and 0x4000; if none is set, none
        // of the values below is read.
        if (dirtyFlags and 0x6effL != 0L) {
            if (dirtyFlags and 0x6600L != 0L) {
                // Both reader flags share 0x6600, so a change in either re-reads both and the
                // status icon always gets the pair.
                val manager: RFIDReadersManager? = vm?.rfidManager()
                val mNetworkRfidAvailable = manager?.hasNetworkRfidAvailable
                val mBluetoothRfidAvailable = manager?.hasBluetoothRfidAvailable
                updateLiveDataRegistration(LOCAL_FIELD_NETWORK_RFID, mNetworkRfidAvailable)
                updateLiveDataRegistration(LOCAL_FIELD_BLUETOOTH_RFID, mBluetoothRfidAvailable)
                netRfidAvailable = mNetworkRfidAvailable?.value
                btAvailable = mBluetoothRfidAvailable?.value
            }
            // orderViewModel stays null when neither the profile bit nor the enabled bit is dirty,
            // which is why it is fetched again before qrOrdersEnabled is read.
            if (dirtyFlags and 0x6003L != 0L) {
                orderViewModel = vm?.orderViewModel
                if (dirtyFlags and 0x6001L != 0L) {
                    val profile = orderViewModel?.profile
                    updateLiveDataRegistration(LOCAL_FIELD_EMPLOYEE_PROFILE, profile)
                    val employeeProfile: EmployeeProfile? = profile?.value
                    // A null profile hides employeeNameText and leaves the name null.
                    profileVisible = employeeProfile != null
                    operatorName = employeeProfile?.profile?.shorterName
                }
                if (dirtyFlags and 0x6002L != 0L) {
                    val localEnabled = orderViewModel?.autoLogoutEnabled
                    updateLiveDataRegistration(LOCAL_FIELD_ENABLED, localEnabled)
                    enabled = localEnabled?.value
                    // A null flag unboxes to false, which disables the footer, makes it
                    // unfocusable and stops its clicks.
                    priorityLocalEnabled = safeUnbox(enabled)
                }
            }
            if (dirtyFlags and 0x6004L != 0L) {
                val posItems = vm?.posItems
                updateLiveDataRegistration(LOCAL_FIELD_POSITIONS, posItems)
                val value1 = posItems?.value
                // A null list gives true here because the elvis yields false. Only a non-null
                // empty list turns it off: with 0 items, !true gives false.
                autoTextColor = !(value1?.isEmpty() ?: false)
            }
            if (dirtyFlags and 0x6010L != 0L) {
                val colorData = vm?.posTextColor
                updateLiveDataRegistration(LOCAL_FIELD_TEXT_COLOR, colorData)
                textColor = colorData?.value
            }
            // 0x60a8 joins the scale (0x20), qrOrders (0x8) and qrOrdersEnabled (0x80) bits,
            // because all three decide whether the overlay shows.
            if (dirtyFlags and 0x60a8L != 0L) {
                val data = vm?.summary
                updateLiveDataRegistration(LOCAL_FIELD_SCALE, data)
                summaryScale = data?.value
                val scale = summaryScale ?: 0f
                // Only exactly 2f counts as QR mode; a null value becomes 0f and does not.
                qrMode = scale == 2f
                // decides whether the QR orders list has to be read below
                dirtyFlags = if (qrMode) {
                    dirtyFlags or 0x40000L
                } else {
                    dirtyFlags or 0x20000L
                }
                // countLabel shows for any scale other than 2f. The mask test keeps this false
                // when only the qrOrders or overlay bit reached this block, and in that case the
                // countLabel write is skipped anyway.
                progressVisible = dirtyFlags and 0x6020L != 0L && scale != 2f
            }
            if (dirtyFlags and 0x6040L != 0L) {
                val toggle = vm?.stats
                updateLiveDataRegistration(LOCAL_FIELD_ALPHA, toggle)
                statsAlpha = toggle?.value
            }
            if (dirtyFlags and 0x6800L != 0L) {
                val switchable = vm?.selectedPos
                updateLiveDataRegistration(LOCAL_FIELD_SELECTED_POSITION, switchable)
                val value1: TranslatableModel? = switchable?.value
                destinationCount = value1?.localizedName
            }
        }
        var showOverlay = false
        // 0x40000 is only set in QR mode, so qrOrders is read and registered only then. A null
        // list counts as non-empty: a value of null gives showOverlay true.
        if (dirtyFlags and 0x40000L != 0L) {
            val qrOrders = vm?.qrOrders
            updateLiveDataRegistration(LOCAL_FIELD_ITEMS, qrOrders)
            val list = qrOrders?.value
            showOverlay = !(list?.isEmpty() ?: false)
        }
        // Outside QR mode the overlay is forced off whatever the list held. When this group is not
        // dirty, showOverlay is reset and the overlay view is not written.
        if (dirtyFlags and 0x60a8L != 0L) {
            if (!qrMode) {
                showOverlay = false
            }
            // decides whether the overlay switch has to be read below
            dirtyFlags = if (showOverlay) {
                dirtyFlags or 0x10000L
            } else {
                dirtyFlags or 0x8000L
            }
        } else {
            showOverlay = false
        }
        var overlayEnabled = false
        // The enabled switch is read only when the overlay would show; otherwise overlayEnabled
        // stays false.
        if (dirtyFlags and 0x10000L != 0L) {
            if (vm != null) {
                orderViewModel = vm.orderViewModel
            }
            val enabledData = orderViewModel?.qrOrdersEnabled
            updateLiveDataRegistration(LOCAL_FIELD_OVERLAY_ENABLED, enabledData)
            overlayEnabled = safeUnbox(enabledData?.value)
        }
        // Scale 2f, qrOrders with 3 items and qrOrdersEnabled true give true. Scale 1f gives false
        // at once through qrMode.
        val overlayVisible = dirtyFlags and 0x60a8L != 0L && showOverlay && overlayEnabled

        // From here each block writes only the views whose mask is dirty, using the values
        // computed above.
        if (dirtyFlags and 0x6020L != 0L) {
            setVisibleOrInvisible(contentFrame, qrMode)
            setVisibleOrInvisible(countLabel, progressVisible)
            bindProgress(loadingProgress, summaryScale)
        }
        if (dirtyFlags and 0x6002L != 0L) {
            footerLayout.isEnabled = priorityLocalEnabled
            footerLayout.isFocusable = priorityLocalEnabled
            setVisibleOrGone(footerLayout, enabled)
            // The third argument makes the footer clickable only while the flag is true.
            ViewBindingAdapter.setOnClick(footerLayout, rfidListener, priorityLocalEnabled)
        }
        if (dirtyFlags and 0x6600L != 0L) {
            setExternalRfidReaderStatus(statusIcon, netRfidAvailable, btAvailable)
        }
        if (dirtyFlags and 0x60a8L != 0L) {
            setVisibleOrGone(ordersOverlay, overlayVisible)
        }
        if (dirtyFlags and 0x6040L != 0L) {
            bindProgress(syncProgress, statsAlpha)
        }
        if (dirtyFlags and 0x5100L != 0L) {
            coordinator.setBackgroundColor(payButtonTextColor)
        }
        if (dirtyFlags and 0x6004L != 0L) {
            posNameText.isFocusable = autoTextColor
            // The position name is clickable only while its list is null or non-empty.
            ViewBindingAdapter.setOnClick(posNameText, closeListener, autoTextColor)
        }
        if (dirtyFlags and 0x6800L != 0L) {
            TextViewBindingAdapter.setText(posNameText, destinationCount)
        }
        if (dirtyFlags and 0x6010L != 0L) {
            // textColor goes to getColor together with the theme, so it is handled as a colour
            // resource id. When it is null, the text colour is left unchanged.
            setTintRes(posNameText, textColor)
            val view: TextView = posNameText
            if (textColor != null) {
                val intValue: Int = textColor
                view.setTextColor(view.resources.getColor(intValue, view.context.theme))
            }
        }
        // The long-click listener never changes, so it is attached only on a full rebind.
        if (dirtyFlags and 0x4000L != 0L) {
            setLongClickListener(posNameText, positionPickerListener)
        }
        if (dirtyFlags and 0x6001L != 0L) {
            TextViewBindingAdapter.setText(employeeNameText, operatorName)
            setVisibleOrGone(employeeNameText, profileVisible)
        }
    }

    /**
     * Ids other than 1, 2 and 3 do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                details?.dismiss()
            }
            2 -> {
                // The picker opens only when the dialog, model, position list, selected position
                // and context all exist; otherwise the long-click has no effect.
                val fragment = details
                val switchable = summary
                if (fragment != null && switchable != null) {
                    val posItems = switchable.posItems
                    if (posItems != null) {
                        val list = posItems.value
                        val selectedPos = switchable.selectedPos
                        if (selectedPos != null) {
                            val pos: Pos? = selectedPos.value
                            val context = view.context
                            if (context != null && list != null && pos != null) {
                                // The checked row is the item whose id matches the selected
                                // position. If none matches, indexOfFirst gives -1 and no row
                                // starts checked.
                                val checkedIndex = list.indexOfFirst { it.id == pos.id }
                                val names = list.map { it.localizedName }.toTypedArray()
                                AlertDialog.Builder(context, 2132082700)
                                    .setTitle(context.getString(2132017568))
                                    .setSingleChoiceItems(names, checkedIndex, DialogClickHandler(0, fragment, list))
                                    .create()
                                    .show()
                            }
                        }
                    }
                }
            }
            3 -> {
                val fragment = details
                if (fragment != null) {
                    val mainViewModel = fragment.mainViewModel
                    val activity = fragment.requireActivity()
                    val orderViewModel: OrderViewModel = mainViewModel.orderViewModel
                    // The interaction is registered on every click, before the login state is
                    // read.
                    OrderViewModel.registerInteraction(orderViewModel)
                    // a logged-in employee is logged out, otherwise a login is started
                    if (orderViewModel.profile.value != null) {
                        orderViewModel.logout()
                    } else {
                        orderViewModel.startLogin(activity, orderViewModel.loginMethod())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Slot numbers for updateLiveDataRegistration. Slot n is reported back to onFieldChange
         * and marks dirty bit 1 shl n.
         */
        private const val LOCAL_FIELD_EMPLOYEE_PROFILE = 0
        private const val LOCAL_FIELD_ENABLED = 1
        private const val LOCAL_FIELD_POSITIONS = 2
        private const val LOCAL_FIELD_ITEMS = 3
        private const val LOCAL_FIELD_TEXT_COLOR = 4
        private const val LOCAL_FIELD_SCALE = 5
        private const val LOCAL_FIELD_ALPHA = 6
        private const val LOCAL_FIELD_OVERLAY_ENABLED = 7
        private const val LOCAL_FIELD_STATUS = 8
        private const val LOCAL_FIELD_NETWORK_RFID = 9
        private const val LOCAL_FIELD_BLUETOOTH_RFID = 10
        private const val LOCAL_FIELD_SELECTED_POSITION = 11

        /**
         * Maps view ids to array slots 10 to 13 for mapBindings. Slots 12 and 13 become the button
         * and the action menu view passed to the base class.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131427615, 10)
            sViewsWithIds.put(2131427798, 11)
            sViewsWithIds.put(2131428208, 12)
            sViewsWithIds.put(2131427380, 13)
        }
    }
}
