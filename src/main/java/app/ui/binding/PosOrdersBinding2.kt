/*
 * Binds the POS orders screen's views to a PoSOrdersActivity and a PosOrdersViewModel, and keeps
 * each view in step with the LiveData values it reads. Every LiveData read in executeBindings is
 * registered under a slot number. When one changes, onFieldChange turns that slot into a bit in
 * mDirtyFlags and a rebind is requested. executeBindings then takes and clears the bits under the
 * object lock and rewrites only the views whose masks overlap them. Taps on the title and the
 * employee area arrive through two ClickCallback instances and are routed by source id to
 * _internalCallbackOnClick.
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
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.database.SwitchableLiveData
import app.orders.EnableViewRunnable
import app.orders.PosOrdersViewModel
import app.orders.PosSelectListener
import app.pos.OrderViewModel
import app.pos.ui2.bindProgress
import callback.ClickCallback
import app.util2.setColorRes
import app.util2.setVisibleOrGone
import app.util2.setVisibleOrInvisible
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.TranslatableModel
import mk.ebar.management.rfid.reader.setExternalRfidReaderStatus
import mk.ebar.management.ui.pos.PoSOrdersActivity
import mk.ebar.management.ui.views.MultiStateTextButton
import mk.ebar.management.ui.views.QrOrdersOverlay
import pos.ui.SelectPosReceiptsDialog

@Suppress(
    "LocalVariableName",
    "PrivatePropertyName",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER",
)
/**
 * Receives the views found by mapBindings as an array indexed by binding slot. Slots 0, 1, 2, 3,
 * 5, 6, 7, 11 and 13 go to the base class, slots 4, 8, 9 and 10 are kept as fields in init, and
 * slot 12 is only cast.
 */
class PosOrdersBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>,
) : ActivityPosOrdersBinding(bindingComponent, root, bindings[6] as FrameLayout?, bindings[2] as LinearLayout?,
        bindings[7] as ProgressBar?, bindings[5] as ProgressBar?, bindings[0] as CoordinatorLayout?, bindings[13] as MultiStateTextButton?,
        bindings[1] as TextView?, bindings[3] as TextView?, bindings[11] as Toolbar?), ClickCallback.Listener {

    /**
     * mapBindings walks the root's hierarchy for 14 views and uses sViewsWithIds to place the
     * three views found by resource id into slots 11 to 13.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

    /**
     * Bits 0x1 to 0x1000 mark the LiveData registered in slots 0 to 12. 0x2000 marks a new
     * activity, 0x4000 a new view model and 0x8000 a full invalidation. The initial -1 is replaced
     * by invalidateAll at the end of init.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val qrOrdersOverlay: QrOrdersOverlay

    @JvmField
    val rfidStatusView: ImageView

    @JvmField
    val statusText: TextView

    @JvmField
    val progressBar: ProgressBar

    /**
     * Built with source id 2. It is attached to mBody only while the employee is selectable and
     * dispatches to activity.onEmployeeClicked.
     */
    @JvmField
    val employeeClickCallback: ClickCallback

    /**
     * Built with source id 1. It is attached to the title while the POS list is not empty and
     * opens the receipts selection.
     */
    @JvmField
    val ordersClickCallback: ClickCallback

    init {
        bindings[12] as ConstraintLayout?
        this.mContainer.tag = null
        this.mBody.tag = null
        this.qrOrdersOverlay = bindings[10] as QrOrdersOverlay
        this.qrOrdersOverlay.tag = null
        this.rfidStatusView = bindings[4] as ImageView
        this.rfidStatusView.tag = null
        this.statusText = bindings[8] as TextView
        this.statusText.tag = null
        this.progressBar = bindings[9] as ProgressBar
        this.progressBar.tag = null
        this.mProgressA.tag = null
        this.mProgressB.tag = null
        this.mCoordinator.tag = null
        this.mTitle.tag = null
        this.mSubtitle.tag = null
        this.setRootTag(root)
        // These numbers come back as sourceId in _internalCallbackOnClick, so they must match its
        // when branches.
        this.employeeClickCallback = ClickCallback(this, 2)
        this.ordersClickCallback = ClickCallback(this, 1)
        // Starts with the full-invalidation bit, so the first executeBindings matches every mask
        // and writes every view.
        invalidateAll()
    }

    /**
     * Each onChange method handles one registered LiveData. A fieldId of 0 means the whole value
     * changed: its bit is added under the lock and true is returned so a rebind follows. Any other
     * fieldId is ignored. Here bit 0x20 drives the title color.
     */
    fun onChangeViewModelPosNameColor(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 drives the title text.
     */
    fun onChangeOrderPos(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x1 drives the subtitle text and its visibility.
     */
    fun onChangeOrderEmployeeProfile(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x100 sits in mask 0xc150, so a change reruns the whole QR overlay chain.
     */
    fun onChangeOrderQrOrdersEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 drives whether mBody is enabled, focusable, visible and clickable.
     */
    fun onChangeOrderEmployeeSelectable(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x10 is also in mask 0xc150, so a new QR orders list reruns the overlay chain from
     * progressA onward.
     */
    fun onChangeViewModelQrOrders(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Bits 0x800 and 0x400 both fall under mask 0xcc00, so a change to either redraws the RFID
     * status icon with both current values.
     */
    fun onChangeBluetoothRfidAvailable(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    fun onChangeNetworkRfidAvailable(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        // localize variables for thread safety
        // activity
        val activity = mActivity
        // viewModel
        val viewModel = mViewModel

        // sourceId is the number passed to ClickCallback in init: 1 for the title, 2 for mBody.
        when(sourceId) {
            1 -> {
                // The title tap does nothing if any of these is null: the activity, the view
                // model, the posList LiveData, its value, the pos LiveData or the view's context.
                if (activity != null && viewModel != null) {
                    // The restaurant's POS terminals (the view model's own posList is one POS).
                    val posList = viewModel.orderViewModel.posList
                    if (posList != null) {
                        @Suppress("UNCHECKED_CAST")
                        val list = posList.value as List<Pos>?
                        val orderViewModel = viewModel.orderViewModel
                        if (orderViewModel != null) {
                            val orderPos = orderViewModel.pos
                            if (orderPos != null) {
                                val pos = orderPos.value as Pos?
                                val context = view.context
                                if(context != null && list != null) {
                                    // Disables the tapped view and posts EnableViewRunnable to run
                                    // 500 ms later. While the view is disabled, further taps on it
                                    // do not fire, so a double tap does not open two dialogs.
                                    view.isEnabled = false
                                    view.postDelayed(EnableViewRunnable(view), 500L)
                                    // With exactly one POS, the receipts dialog opens at once for
                                    // that POS's restaurantId and id. With two or more, a chooser
                                    // lists their localized names.
                                    if (list.size == 1) {
                                        val one = list.first()
                                        SelectPosReceiptsDialog.show(activity.supportFragmentManager, one.restaurantId, one.id)
                                    }
                                    else {
                                        AlertDialog.Builder(context, R.style.PopupTheme)
                                            .apply {
                                                setTitle(context.getString(R.string.select_restaurant))
                                                // The chooser reports the tapped position, and
                                                // PosSelectListener gets the same list the names
                                                // were built from, in the same order.
                                                setItems(list.map { i -> i.localizedName }.toTypedArray(), PosSelectListener(list, activity))
                                            }
                                            .create()
                                            .show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The employee tap needs only the activity; the view model is not consulted.
            2 -> {
                if (activity != null) {
                    activity.onEmployeeClicked(view)
                }
            }
        }
    }

    public override fun executeBindings() {
        // Takes the pending bits and clears mDirtyFlags in one locked step. A change that arrives
        // during this pass sets a fresh bit for the next pass instead of being lost. The local
        // copy may gain bits above 0x8000 further down; these only steer the QR overlay chain and
        // are never written back.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // localize variables for thread safety
        val activity = mActivity
        val viewModel = mViewModel

        var backgroundColor = 0
        var progressIndeterminate = false
        var progressValue = 0
        var progressVisible = false
        // Mask 0xb200 covers the activity's background color (0x200), its loading progress
        // (0x1000), a new activity (0x2000) and full invalidation (0x8000).
        if ((dirtyFlags and 0xb200L) != 0L) {
            if ((dirtyFlags and 0xa200L) != 0L) {
                val activityBackgroundColor = activity?.backgroundColor
                // Moves slot 9's observer to the current activity's LiveData, so later changes
                // reach onFieldChange.
                updateLiveDataRegistration(9, activityBackgroundColor)
                // safeUnbox turns a null value into 0, so a missing color paints the coordinator
                // with the int 0.
                backgroundColor = ViewDataBinding.safeUnbox(activityBackgroundColor?.value as Int?)
            }
            if ((dirtyFlags and 0xb000L) != 0L) {
                val activityProgress = activity?.loadingProgress
                updateLiveDataRegistration(12, activityProgress)
                val progress = ViewDataBinding.safeUnbox(activityProgress?.value as Int?)
                // -1 shows an indeterminate bar, anything below it hides the bar
                progressVisible = progress > -2
                progressValue = Math.max(progress, 0)
                progressIndeterminate = progress == -1
            }
        }

        var networkRfidAvailable: Boolean? = null
        var bluetoothRfidAvailable: Boolean? = null
        var orderViewModel: OrderViewModel? = null
        var employeeName: String? = null
        var employeeVisible = false
        var employeeSelectable: Boolean? = null
        var employeeSelectableValue = false
        var posName: String? = null
        var posListNotEmpty = false
        var posNameColor: Int? = null
        var progressA: Float? = null
        var progressComplete = false
        var progressIncomplete = false
        var progressB: Float? = null
        // Mask 0xcdff covers every slot read from the view model, plus a new view model (0x4000)
        // and full invalidation. Each inner block narrows it to the slots it reads.
        if ((dirtyFlags and 0xcdffL) != 0L) {
            if ((dirtyFlags and 0xcc00L) != 0L) {
                val rfidManager = viewModel?.rfidManager
                val hasNetworkRfidAvailable = rfidManager?.hasNetworkRfidAvailable
                val hasBluetoothRfidAvailable = rfidManager?.hasBluetoothRfidAvailable
                updateLiveDataRegistration(10, hasNetworkRfidAvailable)
                updateLiveDataRegistration(11, hasBluetoothRfidAvailable)
                networkRfidAvailable = hasNetworkRfidAvailable?.value
                bluetoothRfidAvailable = hasBluetoothRfidAvailable?.value
            }
            // Mask 0xc00b groups the three values read through orderViewModel: employee profile,
            // employee selectable and pos.
            if ((dirtyFlags and 0xc00bL) != 0L) {
                orderViewModel = viewModel?.orderViewModel
                if ((dirtyFlags and 0xc001L) != 0L) {
                    val employeeProfile = orderViewModel?.employeeProfile
                    updateLiveDataRegistration(0, employeeProfile)
                    val profile = employeeProfile?.value as EmployeeProfile?
                    employeeVisible = profile != null
                    val profileDetails: Profile? = profile?.profile
                    employeeName = profileDetails?.shorterName
                }
                if ((dirtyFlags and 0xc002L) != 0L) {
                    val selectable = orderViewModel?.employeeSelectable
                    updateLiveDataRegistration(1, selectable)
                    employeeSelectable = selectable?.value as Boolean?
                    employeeSelectableValue = ViewDataBinding.safeUnbox(employeeSelectable)
                }
                if ((dirtyFlags and 0xc008L) != 0L) {
                    val orderPos = orderViewModel?.pos
                    updateLiveDataRegistration(3, orderPos)
                    val pos: TranslatableModel? = orderPos?.value as Pos?
                    posName = pos?.localizedName
                }
            }
            if ((dirtyFlags and 0xc004L) != 0L) {
                val posList = viewModel?.orderViewModel?.posList
                updateLiveDataRegistration(2, posList)
                val list = posList?.value as List<*>?
                posListNotEmpty = !(list?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0xc020L) != 0L) {
                val colorRes = viewModel?.posNameColor
                updateLiveDataRegistration(5, colorRes)
                posNameColor = colorRes?.value as Int?
            }
            // Mask 0xc150 joins progressA (0x40), the QR orders list (0x10) and qrOrdersEnabled
            // (0x100). All three feed the overlay, and progressA is its first condition.
            val progressAFlags = dirtyFlags and 0xc150L
            if (progressAFlags != 0L) {
                val progressALiveData = viewModel?.progressA
                updateLiveDataRegistration(6, progressALiveData)
                progressA = progressALiveData?.value as Float?
                val progressAValue = progressA ?: 0.0f
                // Progress A counts as complete only at exactly 2.0. A null value is treated as
                // 0.0 and is incomplete.
                progressComplete = progressAValue == 2.0f
                if (progressAFlags != 0L) {
                    // Records the outcome as a local-only bit: 0x200000 when complete, 0x100000
                    // otherwise. The next stage reads the QR list only under 0x200000.
                    dirtyFlags = if (progressComplete) dirtyFlags or 0x200000L else dirtyFlags or 0x100000L
                }
                if ((dirtyFlags and 0xc040L) != 0L) {
                    // statusText is shown exactly when the container is hidden. At 2.0 the
                    // container is visible and the text invisible; any other value reverses both.
                    progressIncomplete = progressAValue != 2.0f
                }
            }
            if ((dirtyFlags and 0xc080L) != 0L) {
                val progressBLiveData = viewModel?.progressB
                updateLiveDataRegistration(7, progressBLiveData)
                progressB = progressBLiveData?.value as Float?
            }
        }

        var qrOrdersLiveData: LiveData<*>? = null
        var qrOrders: List<*>? = null
        var hasQrOrders: Boolean
        // Second stage of the overlay chain. The QR orders list is read and registered only when
        // progress A is complete, and counts as present when its value is non-null.
        if ((dirtyFlags and 0x200000L) != 0L) {
            qrOrdersLiveData = viewModel?.qrOrders
            updateLiveDataRegistration(4, qrOrdersLiveData)
            qrOrders = qrOrdersLiveData?.value as List<*>?
            hasQrOrders = qrOrders != null
        } else {
            hasQrOrders = false
        }
        val qrFlags = dirtyFlags and 0xc150L
        if (qrFlags != 0L) {
            // When progress A is not complete, presence is forced false. The result is recorded as
            // 0x20000 (present) or 0x10000 (absent).
            if (!progressComplete) {
                hasQrOrders = false
            }
            if (qrFlags != 0L) {
                dirtyFlags = if (hasQrOrders) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
            }
        } else {
            hasQrOrders = false
        }
        var qrOrdersNotEmpty: Boolean
        // Third stage. For a present list, its emptiness is checked, and the result is recorded
        // below as 0x80000 (non-empty) or 0x40000 (empty).
        if ((dirtyFlags and 0x20000L) != 0L) {
            if (viewModel != null) {
                qrOrdersLiveData = viewModel.qrOrders
            }
            updateLiveDataRegistration(4, qrOrdersLiveData)
            if (qrOrdersLiveData != null) {
                qrOrders = qrOrdersLiveData.value as List<*>?
            }
            qrOrdersNotEmpty = !(qrOrders?.isEmpty() ?: false)
        } else {
            qrOrdersNotEmpty = false
        }
        val qrNotEmptyFlags = dirtyFlags and 0xc150L
        if (qrNotEmptyFlags != 0L) {
            if (!hasQrOrders) {
                qrOrdersNotEmpty = false
            }
            if (qrNotEmptyFlags != 0L) {
                dirtyFlags = if (qrOrdersNotEmpty) dirtyFlags or 0x80000L else dirtyFlags or 0x40000L
            }
        } else {
            qrOrdersNotEmpty = false
        }
        var qrOrdersEnabled: Boolean
        // Fourth stage. qrOrdersEnabled is read and slot 8 registered only after the list proved
        // non-empty; otherwise it stays false.
        if ((dirtyFlags and 0x80000L) != 0L) {
            if (viewModel != null) {
                orderViewModel = viewModel.orderViewModel
            }
            val orderQrOrdersEnabled = orderViewModel?.qrOrdersEnabled
            updateLiveDataRegistration(8, orderQrOrdersEnabled)
            qrOrdersEnabled = ViewDataBinding.safeUnbox(orderQrOrdersEnabled?.value as Boolean?)
        } else {
            qrOrdersEnabled = false
        }
        // With progressA 2.0, a QR list of three orders and qrOrdersEnabled true, the overlay is
        // shown. With progressA 1.5, the chain stops at the first stage and the overlay is hidden
        // whatever the list holds.
        val qrOverlayFlags = dirtyFlags and 0xc150L
        if (qrOverlayFlags == 0L || !qrOrdersNotEmpty) {
            qrOrdersEnabled = false
        }

        // Mask 0xc040 writes the views that depend on progressA alone.
        if ((dirtyFlags and 0xc040L) != 0L) {
            setVisibleOrInvisible(mContainer, progressComplete)
            setVisibleOrInvisible(statusText, progressIncomplete)
            bindProgress(mProgressA, progressA)
        }
        // safeUnbox maps a null selectable value to false, so mBody is then disabled, unfocusable
        // and unclickable.
        if ((dirtyFlags and 0xc002L) != 0L) {
            mBody.isEnabled = employeeSelectableValue
            mBody.isFocusable = employeeSelectableValue
            setVisibleOrGone(mBody, employeeSelectable)
            // Attaches employeeClickCallback and sets mBody clickable only when the employee is
            // selectable.
            ViewBindingAdapter.setOnClick(mBody, employeeClickCallback, employeeSelectableValue)
        }
        if (qrOverlayFlags != 0L) {
            setVisibleOrGone(qrOrdersOverlay, qrOrdersEnabled)
        }
        // Both availability values are passed together, so the icon reflects the pair, not only
        // the one that changed.
        if ((dirtyFlags and 0xcc00L) != 0L) {
            setExternalRfidReaderStatus(rfidStatusView, networkRfidAvailable, bluetoothRfidAvailable)
        }
        // Mask 0xb000 matches the block that computed these three values, so the defaults are
        // never written here.
        if ((dirtyFlags and 0xb000L) != 0L) {
            progressBar.isIndeterminate = progressIndeterminate
            progressBar.progress = progressValue
            setVisibleOrGone(progressBar, progressVisible)
        }
        if ((dirtyFlags and 0xc080L) != 0L) {
            bindProgress(mProgressB, progressB)
        }
        if ((dirtyFlags and 0xa200L) != 0L) {
            mCoordinator.setBackgroundColor(backgroundColor)
        }
        // The title's focusability, clickability and ordersClickCallback all follow
        // posListNotEmpty.
        if ((dirtyFlags and 0xc004L) != 0L) {
            mTitle.isFocusable = posListNotEmpty
            ViewBindingAdapter.setOnClick(mTitle, ordersClickCallback, posListNotEmpty)
        }
        if ((dirtyFlags and 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(mTitle, posName)
        }
        // posNameColor is a color resource id. When it is non-null, it is resolved with the
        // title's theme and applied as text color; with null, that direct write is skipped.
        if ((dirtyFlags and 0xc020L) != 0L) {
            setColorRes(mTitle, posNameColor)
            val titleView = mTitle
            if (posNameColor != null) {
                titleView.setTextColor(titleView.resources.getColor(posNameColor, titleView.context.theme))
            }
        }
        // Mask 0xc001 matches the profile block, so name and visibility are always written
        // together.
        if ((dirtyFlags and 0xc001L) != 0L) {
            TextViewBindingAdapter.setText(mSubtitle, employeeName)
            setVisibleOrGone(mSubtitle, employeeVisible)
        }
    }

    /**
     * Reports pending work for any set bit, including those from setActivity, setViewModel or
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the pending bits instead of adding to them. 0x8000 is part of every mask, so the
     * next pass recomputes everything anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and each
     * slot maps to one dirty bit. The casts only check the object's type.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                obj as SwitchableLiveData<*>?
                return onChangeOrderEmployeeProfile(fieldId)
            }
            1 -> {
                obj as LiveData<*>?
                return onChangeOrderEmployeeSelectable(fieldId)
            }
            2 -> {
                obj as LiveData<*>?
                return onChangeViewModelPosList(fieldId)
            }
            3 -> {
                obj as SwitchableLiveData<*>?
                return onChangeOrderPos(fieldId)
            }
            4 -> {
                obj as LiveData<*>?
                return onChangeViewModelQrOrders(fieldId)
            }
            5 -> {
                obj as LiveData<*>?
                return onChangeViewModelPosNameColor(fieldId)
            }
            6 -> {
                obj as LiveData<*>?
                return onChangeViewModelProgressA(fieldId)
            }
            7 -> {
                obj as LiveData<*>?
                return onChangeViewModelProgressB(fieldId)
            }
            8 -> {
                obj as MutableLiveData<*>?
                return onChangeOrderQrOrdersEnabled(fieldId)
            }
            9 -> {
                obj as MutableLiveData<*>?
                return onChangeActivityBackgroundColor(fieldId)
            }
            10 -> {
                obj as LiveData<*>?
                return onChangeNetworkRfidAvailable(fieldId)
            }
            11 -> {
                obj as LiveData<*>?
                return onChangeBluetoothRfidAvailable(fieldId)
            }
            // Slot 12, the activity's loading progress, is handled inline and sets bit 0x1000.
            12 -> {
                obj as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1000L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Ids 14 and 16 are the same ids sent by notifyPropertyChanged in setActivity and
     * setViewModel. Any other id returns false, telling the caller the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (14 == variableId) {
            setActivity(variable as PoSOrdersActivity?)
            return true
        }
        if (16 == variableId) {
            setViewModel(variable as PosOrdersViewModel?)
            return true
        }
        return false
    }

    /**
     * Bit 0x2000 falls under masks 0xb200, 0xa200 and 0xb000, so a new activity refreshes the
     * background and loading progress and re-registers their LiveData. Click handlers read
     * mActivity at tap time.
     */
    override fun setActivity(activity: PoSOrdersActivity?) {
        this.mActivity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    /**
     * Bit 0x4000 is in every view-model mask, so a new view model re-registers and rewrites all
     * view-model-driven views.
     */
    override fun setViewModel(viewModel: PosOrdersViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * Bit 0x200 drives the coordinator's background color through mask 0xa200.
     */
    fun onChangeActivityBackgroundColor(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 drives the title's clickability through mask 0xc004.
     */
    fun onChangeViewModelPosList(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x80 drives only mProgressB through mask 0xc080.
     */
    fun onChangeViewModelProgressB(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 is in masks 0xc040 and 0xc150, so it updates the progress views and reruns the QR
     * overlay chain.
     */
    fun onChangeViewModelProgressA(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Maps three view resource ids to binding slots 11, 12 and 13 for mapBindings. The map is
     * filled once and shared by all instances.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131428371, 11)
            sViewsWithIds.put(2131427798, 12)
            sViewsWithIds.put(2131428208, 13)
        }
    }
}
