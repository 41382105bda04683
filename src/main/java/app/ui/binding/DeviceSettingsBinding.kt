/*
 * Binds a device-settings screen to a DeviceSettingsViewModel. The screen has four cards, a
 * primary button, a status text, a help button, a checkbox and two labels. Three LiveData fields
 * of the view model (profile, device URI and the peripheral-terminal flag) are observed under
 * local ids 0, 1 and 2, and each change sets one bit in dirtyFlags. executeBindings later reads
 * and clears those bits and updates only the views whose mask matches. Five ClickCallback
 * instances route clicks back into _internalCallbackOnClick by source id, where dialogs, a
 * preference write and background tasks start. The view model arrives through setVariable with id
 * 7, which sets bit 0x8 and refreshes every value-dependent view.
 */
package app.ui.binding

import android.app.AlertDialog
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.SwitchableLiveData
import app.pos.ui.PrinterPickerDialog
import app.restaurant.tasks.BackupDialogListener
import app.restaurant.tasks.CancelDialogListener
import app.restaurant.tasks.DeviceSettingsViewModel
import app.restaurant.tasks.DeviceUriConfirmListener
import app.restaurant.tasks.ResyncDialogListener
import app.restaurant.tasks.RootRequiredToast
import app.restaurant.tasks.UsbScanTask
import app.util2.AppUtils
import app.util2.postOrSetValue
import app.util2.setVisibleOrGone
import device.DeviceUtils
import mk.ebar.management.data.model.Role
import mk.ebar.management.ui.views.ButtonDrawableCenter
import callback.ClickCallback

/**
 * The superclass receives the mapped views in slots 1, 2, 5, 7 and 9 as its primary button and
 * four cards; init takes the remaining slots.
 */
class DeviceSettingsBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
        CardGridBindingBase(bindingComponent, root, os[1] as ButtonDrawableCenter,
        os[2] as CardView, os[5] as CardView, os[7] as CardView, os[9] as CardView), ClickCallback.Listener {

    /**
     * This is the public entry point: mapBindings walks root and fills a 12-slot array using
     * viewsWithIds, then the private constructor casts the slots to their view types.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewsWithIds))

    /**
     * The bits are 0x1 profile, 0x2 device URI, 0x4 peripheral flag, 0x8 view model and 0x10 full
     * refresh. The value starts at -1 so every bit reads dirty until init calls invalidateAll,
     * which narrows it to 0x10. Every read and write happens under synchronized(this).
     */
    var dirtyFlags = -1L
    val resyncLabel: TextView
    val statusText: TextView
    val helpButton: ImageButton
    val syncCheckBox: CheckBox
    val titleText: TextView
    /**
     * Each ClickCallback carries a source id that _internalCallbackOnClick switches on: titleText
     * 4, primary button 1, resync label 5, checkbox 3 and help button 2. They are attached to
     * views only when executeBindings sees bit 0x10.
     */
    val titleClickListener: ClickCallback
    val rootClickListener: ClickCallback
    val resyncClickListener: ClickCallback
    val checkClickListener: ClickCallback
    val helpClickListener: ClickCallback

    init {
        os[11] as TextView
        // Tags are cleared on every bound view, and setRootTag then ties root to this binding.
        primaryButton.setTag(null)
        cardFirst.setTag(null)
        cardFourth.setTag(null)
        cardSecond.setTag(null)
        cardThird.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        resyncLabel = os[10] as TextView
        resyncLabel.setTag(null)
        statusText = os[3] as TextView
        statusText.setTag(null)
        helpButton = os[4] as ImageButton
        helpButton.setTag(null)
        syncCheckBox = os[6] as CheckBox
        syncCheckBox.setTag(null)
        titleText = os[8] as TextView
        titleText.setTag(null)
        setRootTag(root)
        titleClickListener = ClickCallback(this, 4)
        rootClickListener = ClickCallback(this, 1)
        resyncClickListener = ClickCallback(this, 5)
        checkClickListener = ClickCallback(this, 3)
        helpClickListener = ClickCallback(this, 2)
        // Schedules the first executeBindings pass, which attaches the click listeners and
        // evaluates every mask.
        invalidateAll()
    }

    /**
     * Each branch copies viewModel to a local first and does nothing when it is null, so clicks
     * that arrive before setVariable are ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    val context = callbackArg_0.context
                    // The picker reports the chosen URI through this lambda, which stores it on
                    // the view model; the resulting deviceUri change reaches onDeviceUriChanged
                    // and refreshes the status text and the card visibility.
                    val callback = { uri: String -> viewModel.setDeviceUri(uri) }
                    PrinterPickerDialog(context, callback)
                }
            }
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    val deviceUriData = viewModel.deviceUri
                    if (deviceUriData != null) {
                        // The current URI is formatted into the message string; the positive
                        // button hands the view model to DeviceUriConfirmListener and the negative
                        // button uses a CancelDialogListener.
                        val deviceUri = deviceUriData.value as String
                        val context = callbackArg_0.context
                        AlertDialog.Builder(context).setTitle(2132017457)
                                .setMessage(callbackArg_0.context.getString(2132017451, deviceUri))
                                .setPositiveButton(2132017447, DeviceUriConfirmListener(viewModel))
                                .setNegativeButton(2132017411, CancelDialogListener()).create().show()
                    }
                }
            }
            3 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    val peripheralTerminal = viewModel.peripheralTerminal
                    if (peripheralTerminal != null) {
                        // The new state is the inverse of the LiveData value, not of the checkbox.
                        // It is written to preferences under isPeripheralTerminal and then pushed
                        // to the LiveData, whose change sets bit 0x4 so executeBindings re-syncs
                        // the checkbox.
                        val enabled = !(peripheralTerminal.value as Boolean)
                        val editor = viewModel.repository.container.settings.preferences.edit()
                        editor.putBoolean("isPeripheralTerminal", enabled)
                        editor.apply()
                        postOrSetValue(peripheralTerminal, enabled)
                    }
                }
            }
            4 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // five taps, each within 500 ms of the last, open the resync dialog
                    val currentTimeMillis = System.currentTimeMillis()
                    // A tap more than 500 ms after the previous one only records the time and
                    // zeros the count. Each later tap inside the window adds one, and when the
                    // count reaches 5 it is zeroed and the dialog opens. Example: taps at 0, 300,
                    // 600, 900, 1200 and 1500 ms give counts 0, 1, 2, 3, 4, 5, so the tap at 1500
                    // ms shows the dialog.
                    if (currentTimeMillis - viewModel.lastTapTime > 500L) {
                        viewModel.lastTapTime = currentTimeMillis
                        viewModel.tapCount = 0
                        return
                    }
                    viewModel.lastTapTime = currentTimeMillis
                    if (++viewModel.tapCount == 5) {
                        viewModel.tapCount = 0
                        val context = callbackArg_0.context
                        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
                        builder.setTitle("Re Sync With Server")
                        // Both dialog buttons pass the view model and the tapped view to their
                        // listeners.
                        builder.setPositiveButton("Re Sync", ResyncDialogListener(viewModel, callbackArg_0))
                        val backupListener = BackupDialogListener(viewModel, callbackArg_0)
                        builder.setNegativeButton("Backup", backupListener)
                        builder.create().show()
                    }
                }
            }
            5 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // Without root access only a toast task is launched; otherwise UsbScanTask
                    // runs under the name persistUsbPermission.
                    if (!DeviceUtils.hasRootAccess()) {
                        AppUtils.launch(RootRequiredToast(callbackArg_0, null))
                        return
                    }
                    AppUtils.launchNamed("persistUsbPermission", UsbScanTask(viewModel, callbackArg_0, null))
                }
            }
        }
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives while views are
     * being updated sets fresh bits and triggers another pass. Each mask combines one source bit
     * with 0x8 and 0x10: 0x19 profile, 0x1a URI, 0x1c peripheral flag and 0x18 view model only.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = viewModel
        var uriEmpty = false
        var isOwner: Boolean
        var cardThirdVisible: Boolean
        var uriVal: String?
        var hasUri: Boolean
        var isPeripheral: Boolean
        if ((dirtyFlags and 0x1fL) != 0x0L) {
            if ((dirtyFlags and 0x19L) != 0x0L) {
                val profileView = model?.profile
                // Registering under local id 0 moves the observer to the current profile LiveData,
                // and its changes return through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, profileView)
                val profile = profileView?.value
                val emp = profile?.employee
                // isOwner is true only when the profile's employee has Role.OWNER; a null profile
                // or employee gives false, which hides the second and fourth cards.
                isOwner = emp?.role == Role.OWNER
            } else {
                isOwner = false
            }
            cardThirdVisible = if ((dirtyFlags and 0x18L) != 0x0L && model != null) model.showCardThird else false
            val empty: Boolean
            if ((dirtyFlags and 0x1aL) != 0x0L) {
                val uriView = model?.deviceUri
                updateLiveDataRegistration(1, uriView)
                uriVal = uriView?.value
                // Worked cases: an empty string gives empty true, so the primary button shows and
                // the first card hides; a non-empty URI gives the reverse; a null value gives
                // empty false and hasUri true.
                empty = uriVal?.isEmpty() ?: false
                hasUri = !empty
            } else {
                empty = false
                hasUri = false
                uriVal = null
            }
            isPeripheral = false
            if ((dirtyFlags and 0x1cL) != 0x0L) {
                val peripheralSettingView = model?.peripheralTerminal
                updateLiveDataRegistration(2, peripheralSettingView)
                // safeUnbox turns a null Boolean into false, so the checkbox stays unchecked until
                // a value is posted.
                isPeripheral = ViewDataBinding.safeUnbox(peripheralSettingView?.value)
            }
            uriEmpty = empty
        } else {
            isPeripheral = false
            isOwner = false
            cardThirdVisible = false
            hasUri = false
            uriVal = null
        }
        // Listeners are set only on a full refresh (0x10), which only invalidateAll sets.
        if ((dirtyFlags and 0x10L) != 0x0L) {
            this.primaryButton.setOnClickListener(rootClickListener)
            this.resyncLabel.setOnClickListener(resyncClickListener)
            this.helpButton.setOnClickListener(helpClickListener)
            this.syncCheckBox.setOnClickListener(checkClickListener)
            this.titleText.setOnClickListener(titleClickListener)
        }
        if ((dirtyFlags and 0x1aL) != 0x0L) {
            setVisibleOrGone(this.primaryButton, uriEmpty)
            setVisibleOrGone(this.cardFirst, hasUri)
            TextViewBindingAdapter.setText(this.statusText, uriVal)
        }
        if ((dirtyFlags and 0x19L) != 0x0L) {
            setVisibleOrGone(this.cardFourth, isOwner)
            setVisibleOrGone(this.cardSecond, isOwner)
        }
        if ((dirtyFlags and 0x18L) != 0x0L) {
            setVisibleOrGone(this.cardThird, cardThirdVisible)
        }
        if ((dirtyFlags and 0x1cL) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.syncCheckBox, isPeripheral)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // This returns true while any change bit is still waiting for executeBindings.
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces all pending bits with 0x10; because every mask includes 0x10, the next pass
     * recomputes every view and reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * localFieldId matches the slot passed to updateLiveDataRegistration. LiveData value changes
     * arrive with fieldId 0, and returning true asks the framework to rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as SwitchableLiveData<*>?
                return onProfileChanged(fieldId)
            }
            1 -> {
                observable as LiveData<*>?
                return onDeviceUriChanged(fieldId)
            }
            2 -> {
                observable as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 7 is accepted. Bit 0x8 is inside every value mask, so a new view model
        // causes all three LiveData fields to be re-read and their observers re-registered.
        if (7 == variableId) {
            this.viewModel = variable as DeviceSettingsViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            notifyPropertyChanged(7)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * Marks the profile-dependent views, cards two and four, as dirty.
     */
    fun onProfileChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    /**
     * Marks the URI-dependent views (primary button, first card and status text) as dirty.
     */
    fun onDeviceUriChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            // Registers one view id so that mapBindings stores that view in slot 11.
            viewsWithIds.put(2131428260, 11)
        }
    }
}
