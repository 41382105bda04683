/*
 * Binds a dialog for creating or editing a discount program to a UserIdProgramViewModel. Two text
 * fields are bound both ways to the view model's discountText and nameText, a multi-state button
 * shows the program types, and three buttons run click handlers. Every LiveData change, variable
 * set or full invalidation ORs a bit into mDirtyFlags. executeBindings takes and clears those bits
 * under the lock and refreshes only the views whose masks they hit, computing the error text, the
 * save-enabled state and the action-enabled state along the way. Save and the action button run
 * their work behind a role PIN check in the view model, and cancel dismisses the fragment held in
 * pageState.
 */
package app.ui.binding

import app.pos.ui.ActionHandler3 as ProgramAction
import androidx.databinding.adapters.TextViewBindingAdapter as TextViewAdapters
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import buttons.OnStateChangeListener
import buttons.StateButtonAdapters
import callback.ClickCallback
import androidx.databinding.InverseBindingListener as ChangeListener
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.employees.ui.LoyaltyProgramFragment
import loyalty.SaveDiscountProgram
import app.employees.ui.UserIdProgramViewModel
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramType
import mk.ebar.management.data.model.maxDiscountPercent
import mk.ebar.management.ui.views.MultiStateTextButton
import app.regex.AmountParser
import app.collections.CollectionUtils

/**
 * Acts as the listener for its own three ClickCallbacks, so every button click arrives in
 * _internalCallbackOnClick carrying the id that callback was created with.
 */
class DiscountDialogBinding : EditableTextBindingBase, ClickCallback.Listener {
    private val rootView get() = root

    // The base binding holds these views and variables under other names; these read and write them.
    private var pageState
        get() = viewModel
        set(value) { viewModel = value }
    val actionButton3: ImageButton
    val cancelButton: Button
    /**
     * Bound both ways to the view model's nameText through mTitleWatcher, not to discountText; its
     * hint comes from programTypeLabel.
     */
    val discountInput: EditText
    /**
     * Shows the validation message computed in executeBindings, or no text when the typed discount
     * is acceptable.
     */
    val errorText: TextView
    val saveButton: Button
    /**
     * Callback 1 belongs to actionButton3, 2 to the cancel button and 3 to the save button; these
     * ids choose the branch in _internalCallbackOnClick.
     */
    val mCallback1: ClickCallback
    val mCallback2: ClickCallback
    val mCallback3: ClickCallback
    /**
     * mDiscountWatcher copies the text of input into discountText and mTitleWatcher copies
     * discountInput into nameText, closing the two-way loop that executeBindings opens by setting
     * the text.
     */
    val mDiscountWatcher = DiscountTextWatcher()
    val mTitleWatcher = TitleTextWatcher()
    /**
     * Dirty bits: 0x1 restaurant configs, 0x2 discount text, 0x4 selected program, 0x8 selected
     * type, 0x10 type label, 0x20 name text, 0x40 pageState, 0x80 uiState, 0x100 full
     * invalidation. Each mask in executeBindings is a union of these; for example, 0x183 covers
     * configs, discount text, uiState and full invalidation.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings collects the eight tagged views of the layout into an array, and the private
     * constructor casts that array by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[4] as EditText,
        bindings[2] as MultiStateTextButton
    ) {
        // Clearing each view's tag removes the marker that mapBindings used to find that view.
        this.input.setTag(null as Any?)
        (bindings[0] as LinearLayout).setTag(null)
        var img: ImageButton = bindings[1] as ImageButton
        this.actionButton3 = img.also { it.setTag(null) }
        var txt: EditText = bindings[3] as EditText
        this.discountInput = txt.also { it.setTag(null) }
        var txt2: TextView = bindings[5] as TextView
        this.errorText = txt2.also { it.setTag(null) }
        var cn: Button = bindings[6] as Button
        this.cancelButton = cn.also { it.setTag(null) }
        var button2: Button = bindings[7] as Button
        this.saveButton = button2.also { it.setTag(null) }
        this.actionButton.setTag(null)
        this.setRootTag(root)
        mCallback3 = ClickCallback(this, 3)
        mCallback1 = ClickCallback(this, 1)
        mCallback2 = ClickCallback(this, 2)
        // Schedules the first bind with only the full-invalidation bit, which every mask in
        // executeBindings includes.
        invalidateAll()
    }

    /**
     * Dispatches on the callback id: 1 runs the program action behind a shift-manager PIN check, 2
     * dismisses the dialog and 3 saves behind a manager PIN check.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                // Saving needs the view model, the profile holder, the name, discount and type
                // LiveData, a pos value and the fragment's activity; if any of these is null, the
                // click does nothing.
                if (sourceId == 3) {
                    val fragment: LoyaltyProgramFragment? = this.pageState
                    val viewModel: UserIdProgramViewModel? = this.uiState
                    if (viewModel != null) {
                        val profile = viewModel.employeeProfiles.value
                        if (profile != null) {
                            // The selected program may be null and is passed on as is, while the
                            // title, discount text and type are cast as non-null values.
                            val selected = profile.value as UserIdProgram?
                            val name = viewModel.nameText
                            if (name != null) {
                                val title = name.value as String
                                val discount = viewModel.discountText
                                if (discount != null) {
                                    val discountValue = discount.value as String
                                    val type = viewModel.selectedType
                                    if (type != null) {
                                        val programType = type.value as UserIdProgramType
                                        val pos = viewModel.orderViewModel.pos.value as Pos?
                                        if (pos != null) {
                                            val restaurantId: Long = pos.restaurantId
                                            val activity = fragment!!.activity
                                            if (activity != null) {
                                                // A typed percentage wins over the program's default discount
                                                val number = AmountParser.parse(discountValue)
                                                // Example: typing "15" gives 0.15. Unparsable text
                                                // falls back to the selected program's default
                                                // discount, or to 0.0 when no program is selected.
                                                val discountPercent: Double = if (number != null) {
                                                    number.toDouble() / 100
                                                } else {
                                                    selected?.defaultConfigDiscount ?: 0.0
                                                }
                                                // The save itself runs inside SaveDiscountProgram
                                                // after the manager PIN check succeeds; this handler
                                                // only gathers its inputs.
                                                viewModel.withPinCheck(
                                                    activity,
                                                    Role.MANAGER,
                                                    2132017200,
                                                    SaveDiscountProgram(
                                                        viewModel,
                                                        title,
                                                        selected,
                                                        programType,
                                                        restaurantId,
                                                        discountPercent,
                                                        fragment,
                                                        activity
                                                    )
                                                )
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // The fragment held in pageState is dismissed as a DialogFragment; a null
                // pageState makes this a no-op.
                val dialog: androidx.fragment.app.DialogFragment? = this.pageState
                dialog?.dismiss()
            }
        } else {
            val fragment: LoyaltyProgramFragment? = this.pageState
            val viewModel: UserIdProgramViewModel? = this.uiState
            // Acts only when a program is selected, and the view model used for the PIN check
            // comes from the fragment's viewModelProvider rather than from uiState.
            if (fragment != null && viewModel != null) {
                val profile = viewModel.employeeProfiles.value
                if (profile != null) {
                    val selected = profile.value as UserIdProgram?
                    if (selected != null) {
                        (fragment.viewModelProvider.value as UserIdProgramViewModel)
                            .withPinCheck(
                                fragment.requireActivity(),
                                Role.SHIFT_MANAGER,
                                2132017200,
                                ProgramAction(1, fragment, selected)
                            )
                    }
                }
            }
        }
    }

    /**
     * Reads and clears the dirty bits under the lock, so changes that arrive during the pass are
     * kept for the next one. It then computes values only for the masks that were hit and pushes
     * them to the views.
     */
    override fun executeBindings() {
        var saveEnabled = true
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel: UserIdProgramViewModel? = this.uiState
        var discountValue: String? = null
        var title: String? = null
        var err: String? = null
        var actionEnabled = false
        var typeNames: ArrayList<String>? = null
        var typeListener: OnStateChangeListener? = null
        var selectedIndex = 0
        var hint = 0
        // 0x1BF is every bit except pageState, which no view reads; when only that bit is set, no
        // value is computed.
        if ((dirtyFlags and 0x1BFL) != 0L) {
            if ((dirtyFlags and 0x1A7L) != 0L) {
                val restaurantConfigs = viewModel?.restaurantConfigs?.value
                val discountText = viewModel?.discountText
                val employeeProfiles = viewModel?.employeeProfiles?.value
                val nameText = viewModel?.nameText
                // Registering each LiveData under a fixed slot makes its later changes come back
                // through onFieldChange with that slot as localFieldId; passing null drops the
                // registration.
                this.updateLiveDataRegistration(0, restaurantConfigs)
                this.updateLiveDataRegistration(1, discountText)
                this.updateLiveDataRegistration(2, employeeProfiles)
                this.updateLiveDataRegistration(5, nameText)
                // The observed restaurantConfigs and employeeProfiles objects are themselves
                // LiveData, and it is their current value that the checks below use.
                val configs = restaurantConfigs?.value
                discountValue = discountText?.value as String?
                val program = employeeProfiles?.value as UserIdProgram?
                title = nameText?.value as String?
                if ((dirtyFlags and 0x183L) != 0L && viewModel != null) {
                    val ctx = this.rootView.context
                    // Error shown under the discount input: missing, unparsable or above the allowed maximum
                    err = if (discountValue!!.length == 0) {
                        ctx.resources.getString(2132018141)
                    } else {
                        val number = AmountParser.parse(discountValue)
                        if (number == null) {
                            ctx.resources.getString(2132017660)
                        } else {
                            val doubleValue = number.toDouble()
                            val d100 = 100.0
                            val max = configs!!.maxDiscountPercent()
                            if (doubleValue / d100 > max) {
                                ctx.resources.getString(2132017659, (max * d100).toString())
                            } else {
                                null
                            }
                        }
                    }
                }
                // actionButton3 is enabled only while a program is selected.
                actionEnabled = (dirtyFlags and 0x184L) != 0L && program != null
                if (viewModel != null) {
                    // With no program selected, only the allowed maximum applies to the typed
                    // discount.
                    if (program != null) {
                        val number = AmountParser.parse(discountValue!!)
                        // Example: with a default of 0.1 and an unchanged name, typing "10" gives
                        // 0.1, equal to the default, so save stays disabled; typing "15" enables
                        // it if the maximum is at least 0.15.
                        val discount: Double = if (number != null) {
                            number.toDouble() / 100
                        } else {
                            program.defaultConfigDiscount ?: 0.0
                        }
                        // Saving needs a valid discount and a change to the name or the discount
                        saveEnabled = !(discount > configs!!.maxDiscountPercent())
                                && (program.localizedName != title
                                || program.defaultConfigDiscount != discount)
                    } else {
                        // Here an empty or unparsable discount still allows saving; only a parsed
                        // value above the maximum disables it.
                        val number = discountValue?.let { AmountParser.parse(it) }
                        saveEnabled = number == null
                                || !(number.toDouble() / 100 > configs!!.maxDiscountPercent())
                    }
                } else {
                    // Without a view model the save button is disabled.
                    saveEnabled = false
                }
            } else {
                saveEnabled = false
            }
            // One label is built per entry of programTypes, in list order, so the index from
            // indexOf lines up with the button's options; indexOf gives -1 when the selected type
            // is not in the list.
            if ((dirtyFlags and 0x188L) != 0L) {
                val programTypeLabel = viewModel?.selectedType
                if (viewModel != null) {
                    val c2 = this.rootView.context
                    val programTypes = viewModel.programTypes
                    typeNames = ArrayList(CollectionUtils.sizeOrDefault(programTypes, 10))
                    for (type in programTypes) {
                        typeNames.add(c2.getString(type.nameResId))
                    }
                    typeListener = viewModel.selectionListener
                }
                // selectedType is registered in slot 3 even when the view model is null, in which
                // case the slot is unregistered.
                this.updateLiveDataRegistration(3, programTypeLabel)
                val type = programTypeLabel?.value as UserIdProgramType?
                if (viewModel != null) {
                    selectedIndex = viewModel.programTypes.indexOf(type)
                }
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                val typeLabel = viewModel?.programTypeLabel
                this.updateLiveDataRegistration(4, typeLabel)
                // safeUnbox turns a missing label into 0 before it is used as the hint.
                hint = ViewDataBinding.safeUnbox(if (typeLabel != null) typeLabel.value as Int? else null)
            }
        } else {
            saveEnabled = false
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, which
        // keeps the two-way loop from re-setting text on every keystroke.
        if ((dirtyFlags and 0x182L) != 0L) {
            TextViewAdapters.setText(this.input, discountValue)
        }
        // Watchers and click listeners are attached only on a full invalidation, such as the one
        // the constructor requests.
        if ((dirtyFlags and 0x100L) != 0L) {
            TextViewAdapters.setTextWatcher(this.input, this.mDiscountWatcher)
            this.actionButton3.setOnClickListener(this.mCallback1)
            TextViewAdapters.setTextWatcher(this.discountInput, this.mTitleWatcher)
            this.cancelButton.setOnClickListener(this.mCallback2)
            this.saveButton.setOnClickListener(this.mCallback3)
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            this.actionButton3.setEnabled(actionEnabled)
        }
        if ((dirtyFlags and 0x1A0L) != 0L) {
            TextViewAdapters.setText(this.discountInput, title)
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            this.discountInput.setHint(hint)
        }
        if ((dirtyFlags and 0x183L) != 0L) {
            TextViewAdapters.setText(this.errorText, err)
        }
        if ((dirtyFlags and 0x1A7L) != 0L) {
            this.saveButton.setEnabled(saveEnabled)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            // When the view model is null, setOptions receives null names, a null listener and
            // index 0.
            StateButtonAdapters.setOptions(this.actionButton, typeNames, selectedIndex, typeListener)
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
     * Replaces all bits with 0x100 instead of ORing them, which is enough because every mask
     * includes that bit.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 256
        }
        this.requestRebind()
    }

    /**
     * Maps a LiveData slot to its dirty bit: slot 0 configs to 0x1, 1 discountText to 0x2, 2
     * profile to 0x4, 3 selectedType to 0x8, 4 programTypeLabel to 0x10 and 5 nameText to 0x20.
     * Only fieldId 0 (the value itself) counts; any other field id returns false and marks
     * nothing.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            val liveData0: LiveData<*> = value as LiveData<*>
            return onChangeRestaurantConfigLiveData(fieldId)
        }
        if (localFieldId == 1) {
            val liveData1: MutableLiveData<*> = value as MutableLiveData<*>
            return onChangeDiscountTextLiveData(fieldId)
        }
        if (localFieldId == 2) {
            val liveData2: LiveData<*> = value as LiveData<*>
            return onChangeDiscountProfileLiveData(fieldId)
        }
        if (localFieldId == 3) {
            val liveData3: MutableLiveData<*> = value as MutableLiveData<*>
            return onChangeDiscountProgramTypeLiveData(fieldId)
        }
        if (localFieldId == 4) {
            val liveData4: LiveData<*> = value as LiveData<*>
            return onChangeDiscountStoreLiveData(fieldId)
        }
        if (localFieldId != 5) {
            return false
        }
        val liveData5: MutableLiveData<*> = value as MutableLiveData<*>
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x20
            return true
        }
    }

    /**
     * Variable id 14 is the fragment and 16 is the view model; any other id is rejected with
     * false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (14 == variableId) {
            this.pageState = value as LoyaltyProgramFragment?
            synchronized(this) {
                // No mask in executeBindings uses 0x40, so a new fragment only affects later
                // clicks.
                this.mDirtyFlags = this.mDirtyFlags or 0x40
            }
            this.notifyPropertyChanged(14)
            this.requestRebind()
            return true
        }
        if (16 == variableId) {
            this.setUiState(value as UserIdProgramViewModel?)
            return true
        }
        return false
    }

    fun onChangeDiscountProfileLiveData(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
            return true
        }
    }

    fun onChangeDiscountProgramTypeLiveData(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
            return true
        }
    }

    fun onChangeDiscountStoreLiveData(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x10
            return true
        }
    }

    fun onChangeDiscountTextLiveData(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
            return true
        }
    }

    fun onChangeRestaurantConfigLiveData(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
            return true
        }
    }

    /**
     * Bit 0x80 is in every mask except the listener one, so a new view model re-registers every
     * LiveData slot and refreshes all bound views.
     */
    fun setUiState(viewModel: UserIdProgramViewModel?) {
        this.uiState = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 128
        }
        this.notifyPropertyChanged(16)
        this.requestRebind()
    }

    /**
     * Runs on each text change in input and copies the text into discountText; that change comes
     * back as dirty bit 0x2, which recomputes the error and the save state.
     */
    inner class DiscountTextWatcher : ChangeListener {
        override fun onChange() {
            val s: String? = TextViewAdapters.getTextString(this@DiscountDialogBinding.input)
            val lifecycleLiveData: UserIdProgramViewModel? = this@DiscountDialogBinding.uiState
            if (lifecycleLiveData != null) {
                val data1 = lifecycleLiveData.discountText
                data1?.setValue(s)
            }
        }
    }

    /**
     * Copies discountInput into nameText, which comes back as bit 0x20 and re-runs the save-state
     * check.
     */
    inner class TitleTextWatcher : ChangeListener {
        override fun onChange() {
            val s: String? = TextViewAdapters.getTextString(this@DiscountDialogBinding.discountInput)
            val lifecycleLiveData: UserIdProgramViewModel? = this@DiscountDialogBinding.uiState
            if (lifecycleLiveData != null) {
                val data1 = lifecycleLiveData.nameText
                data1?.setValue(s)
            }
        }
    }
}
