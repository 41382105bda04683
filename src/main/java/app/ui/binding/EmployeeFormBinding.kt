/*
 * Binds an employee edit dialog's views to an EmployeeViewModel2 and an EmployeeDialogFragment
 * through Android data binding, and runs the dialog's button actions. Each observed LiveData has a
 * slot number and a bit in mDirtyFlags. A change sets that bit and requests a rebind, and
 * executeBindings then copies only the affected values into the views. Typing in an edit field
 * goes the other way, through an InverseBindingListener into a view-model LiveData. Clicks arrive
 * as numbered ClickCallbacks and are sent to dismiss, code-entry, tag-scan or save logic. That
 * logic reads the fragment's view model at click time.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.pos.ui.CodeBytesLambda
import app.pos.ui.EmployeeDialogFragment
import app.pos.ui.EmployeeViewModel2
import callback.ClickCallback
import app.ui.pin.CodeEntryDialog
import app.ui.pin.TagScanDialog
import app.util2.animateAlphaVisibility
import app.util2.encodeBase64
import app.util2.launchOnIoNamed
import app.util2.setVisibleOrGone
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.ui.views.ButtonDrawableCenter
import mk.ebar.management.ui.views.MultiStateTextButton

/**
 * Takes its views from the array that mapBindings fills, casting each slot to its widget type.
 * Slot 14 is cast as nullable and every other slot as non-null, so the cast fails if a non-null
 * slot is missing from the layout. It also listens for clicks that come back from ClickCallback.
 */
class EmployeeFormBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : EmployeeFormBindingBase(
    component,
    view,
    os[14] as Button?,
    os[8] as ButtonDrawableCenter,
    os[9] as ButtonDrawableCenter,
    os[10] as ButtonDrawableCenter,
    os[4] as EditText,
    os[5] as EditText,
    os[6] as EditText,
    os[7] as EditText,
    os[3] as EditText,
    os[2] as ImageButton,
    os[15] as MultiStateTextButton,
    os[1] as TextView), ClickCallback.Listener {

    /**
     * Walks the inflated view tree into a 16-slot array. Views with binding tags fill their slots,
     * and views listed in pageIdMap are found by id instead.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 16, null, pageIdMap)
    )

    /**
     * Holds one bit per observed value. Bits 1 to 512 are LiveData slots 0 to 9, 1024 is the
     * fragment, 2048 is the view model and 4096 is a full rebind. It starts at -1, so it is
     * nonzero before the first pass.
     */
    var mDirtyFlags: Long = -1
    /**
     * Copies firstNameEdit's text into viewModel.password. It does nothing when the view model or
     * that LiveData is null.
     */
    val firstNameWatcher = object : InverseBindingListener {
        override fun onChange() {
            val viewModelPassword = TextViewBindingAdapter.getTextString(this@EmployeeFormBinding.firstNameEdit)
            val androidxLifecycleMutableResultLiveDataPassword = this@EmployeeFormBinding.viewModel
            if (androidxLifecycleMutableResultLiveDataPassword != null) {
                val androidxLifecycleMutableResultLiveDataPasswordValue = androidxLifecycleMutableResultLiveDataPassword.password
                if (androidxLifecycleMutableResultLiveDataPasswordValue != null) {
                    androidxLifecycleMutableResultLiveDataPasswordValue.value = viewModelPassword
                }
            }
        }
    }

    /**
     * Copies lastNameEdit's text into viewModel.confirmPassword. It skips the write when either
     * receiver is null.
     */
    val lastNameWatcher = object : InverseBindingListener {
        override fun onChange() {
            val viewModelConfirmPassword = TextViewBindingAdapter.getTextString(this@EmployeeFormBinding.lastNameEdit)
            val androidxLifecycleMutableResultLiveDataConfirmPassword = this@EmployeeFormBinding.viewModel
            if (androidxLifecycleMutableResultLiveDataConfirmPassword != null) {
                val androidxLifecycleMutableResultLiveDataConfirmPasswordValue = androidxLifecycleMutableResultLiveDataConfirmPassword.confirmPassword
                if (androidxLifecycleMutableResultLiveDataConfirmPasswordValue != null) {
                    androidxLifecycleMutableResultLiveDataConfirmPasswordValue.value = viewModelConfirmPassword
                }
            }
        }
    }

    /**
     * Copies emailEdit's text into viewModel.email. Setting that LiveData comes back as slot 1 and
     * rewrites emailEdit with the same text.
     */
    val emailFieldWatcher = object : InverseBindingListener {
        override fun onChange() {
            val viewModelEmail = TextViewBindingAdapter.getTextString(this@EmployeeFormBinding.emailEdit)
            val androidxLifecycleMutableResultLiveDataEmail = this@EmployeeFormBinding.viewModel
            if (androidxLifecycleMutableResultLiveDataEmail != null) {
                val androidxLifecycleMutableResultLiveDataEmailValue = androidxLifecycleMutableResultLiveDataEmail.email
                if (androidxLifecycleMutableResultLiveDataEmailValue != null) {
                    androidxLifecycleMutableResultLiveDataEmailValue.value = viewModelEmail
                }
            }
        }
    }
    /**
     * Copies phoneEdit's text into viewModel.phone, despite the listener's name.
     */
    val emailWatcher = object : InverseBindingListener {
        override fun onChange() {
            val viewModelPhone = TextViewBindingAdapter.getTextString(this@EmployeeFormBinding.phoneEdit)
            val androidxLifecycleMutableResultLiveDataPhone = this@EmployeeFormBinding.viewModel
            if (androidxLifecycleMutableResultLiveDataPhone != null) {
                val androidxLifecycleMutableResultLiveDataPhoneValue = androidxLifecycleMutableResultLiveDataPhone.phone
                if (androidxLifecycleMutableResultLiveDataPhoneValue != null) {
                    androidxLifecycleMutableResultLiveDataPhoneValue.value = viewModelPhone
                }
            }
        }
    }
    /**
     * Copies nameEdit's text into viewModel.name. saveEmployee later reads that value for its
     * length check.
     */
    val addressWatcher = object : InverseBindingListener {
        override fun onChange() {
            val viewModelName = TextViewBindingAdapter.getTextString(this@EmployeeFormBinding.nameEdit)
            val androidxLifecycleMutableResultLiveDataName = this@EmployeeFormBinding.viewModel
            if (androidxLifecycleMutableResultLiveDataName != null) {
                val androidxLifecycleMutableResultLiveDataNameValue = androidxLifecycleMutableResultLiveDataName.name
                if (androidxLifecycleMutableResultLiveDataNameValue != null) {
                    androidxLifecycleMutableResultLiveDataNameValue.value = viewModelName
                }
            }
        }
    }
    public val leftIcon: ImageView
    public val rightIcon: ImageView
    public val deleteIcon: ImageView
    /**
     * Each callback carries the id that _internalCallbackOnClick switches on. The ids are 1 clear,
     * 2 pin, 3 nfc, 4 pattern and 5 save.
     */
    val mCallback15: ClickCallback
    val mCallback16: ClickCallback
    val mCallback17: ClickCallback
    val mCallback13: ClickCallback
    val mCallback14: ClickCallback
    /**
     * Clears the tag on each mapped view so later passes do not match layout tags again. It then
     * builds the click callbacks and forces a full first binding.
     */
    init {
        this.leftIcon = os[11] as ImageView
        this.rightIcon = os[12] as ImageView
        this.deleteIcon = os[13] as ImageView
        super.saveButton.tag = null
        super.pinButton.tag = null
        super.nfcButton.tag = null
        super.patternButton.tag = null
        super.firstNameEdit.tag = null
        super.lastNameEdit.tag = null
        super.emailEdit.tag = null
        super.phoneEdit.tag = null
        super.nameEdit.tag = null
        super.clearButton.tag = null
        val rootLayout: ConstraintLayout = os[0] as ConstraintLayout
        rootLayout.tag = null
        this.leftIcon.tag = null
        this.rightIcon.tag = null
        this.deleteIcon.tag = null
        super.titleText.tag = null
        this.setRootTag(view)
        this.mCallback15 = ClickCallback(this, 3)
        this.mCallback16 = ClickCallback(this, 4)
        this.mCallback17 = ClickCallback(this, 5)
        this.mCallback13 = ClickCallback(this, 1)
        this.mCallback14 = ClickCallback(this, 2)
        // Sets only bit 4096. Every mask in executeBindings includes that bit, so the first pass
        // fills all views and installs the listeners.
        this.invalidateAll()
    }

    /**
     * Reports whether any dirty bit, including the initial -1, is still waiting for
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Replaces all pending bits with the single full-rebind bit. Every block tests that bit, so
     * the individual bits are not needed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4096L
        }
        this.requestRebind()
    }

    /**
     * The data-binding runtime calls this when a LiveData that updateLiveDataRegistration
     * registered under localFieldId changes. A true result schedules a rebind, and unknown slots
     * return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                return this.isFirstNameDirty(fieldId)
            }
            1 -> {
                `object` as LiveData<*>?
                return this.isLastNameDirty(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                return this.isPhoneDirty(fieldId)
            }
            3 -> {
                `object` as LiveData<*>?
                return this.isNameDirty(fieldId)
            }
            4 -> {
                `object` as LiveData<*>?
                return this.isEmailDirty(fieldId)
            }
            5 -> {
                `object` as LiveData<*>?
                return this.isPhoneFieldDirty(fieldId)
            }
            6 -> {
                `object` as LiveData<*>?
                return this.isAddressFieldDirty(fieldId)
            }
            7 -> {
                `object` as LiveData<*>?
                return this.isAddressDirty(fieldId)
            }
            8 -> {
                `object` as LiveData<*>?
                return this.isRoleDirty(fieldId)
            }
            // Slot 9 is the name LiveData. It sets bit 512 inline instead of through a helper.
            9 -> {
                `object` as LiveData<*>?
                if (fieldId != 0) {
                    return false
                } else {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 512
                    }

                    return true
                }
            }
            else ->
                return false
        }
    }

    /**
     * Marks slot 0, the fragment's employeeProfile, as dirty only for a whole-object change
     * (fieldId 0). Any other fieldId is ignored.
     */
    fun isFirstNameDirty(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }

            return true
        }
    }

    fun isLastNameDirty(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
            }

            return true
        }
    }

    fun isPhoneDirty(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4
            }

            return true
        }
    }

    fun isNameDirty(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8
            }

            return true
        }
    }

    fun isEmailDirty(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 16
            }

            return true
        }
    }

    fun isPhoneFieldDirty(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 32
            }

            return true
        }
    }

    fun isAddressFieldDirty(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 64
            }

            return true
        }
    }

    fun isAddressDirty(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 128
            }

            return true
        }
    }

    fun isRoleDirty(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 256
            }

            return true
        }
    }

    /**
     * Only ids 14 and 16 are accepted, and any other id returns false so the caller knows the
     * variable was not taken. A new fragment sets bit 1024, which falls in mask 0x1c01, so the
     * permissions are computed again.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            14 -> {
                this.fragment = variable as EmployeeDialogFragment?
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1024
                }
                this.notifyPropertyChanged(14)
                this.requestRebind()
            }
            16 ->
                this.setViewModel(variable as EmployeeViewModel2?)
            else ->
                variableSet = false
        }

        return variableSet
    }

    /**
     * Sets bit 2048. Mask 0x1800 and every per-field mask include it, so a new view model
     * refreshes every view-model-backed view.
     */
    public fun setViewModel(ViewModel: EmployeeViewModel2?) {
        this.viewModel = ViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2048
        }

        this.notifyPropertyChanged(16)
        this.requestRebind()
    }

    /**
     * Runs on the binding's rebind pass and applies only the changes whose bits are set.
     */
    protected override fun executeBindings() {
        // Reads and clears the bits under the lock, so a change that arrives during this pass sets
        // new bits and schedules another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val fragment = this.fragment
        val viewModel = this.viewModel
        val employee: RestaurantEmployee?
        if ((dirtyFlags and 0x1c01L) != 0L) {
            val employeeProfileLiveData = if (fragment != null) fragment.employeeProfile else null
            updateLiveDataRegistration(0, employeeProfileLiveData)
            val profile: EmployeeProfile? = employeeProfileLiveData?.value
            employee = profile?.employee
        } else {
            employee = null
        }
        var title: String? = null
        var email: String? = null
        var phone: String? = null
        var hasPattern = false
        var password: String? = null
        var nfcAvailable: Boolean? = null
        var hasNfcTag = false
        var hasCode = false
        var confirmPassword: String? = null
        var name: String? = null
        var canChangeIdCodes = false
        // Example: after a change to email alone, dirtyFlags is 2. The 0x1fff test passes, only
        // the 0x1802 block reads email, and only emailEdit is written below.
        if ((dirtyFlags and 0x1fffL) != 0L) {
            val dirtyTitle = dirtyFlags and 0x1800L
            // The title depends only on firstLaunch, so it changes on a full rebind or a new view
            // model. A null view model counts as not first launch.
            if (dirtyTitle != 0L) {
                val firstLaunch = if (viewModel != null) viewModel.firstLaunch else false
                if (dirtyTitle != 0L) {
                    dirtyFlags = dirtyFlags or if (firstLaunch) 16384L else 8192L
                }
                val resources = this.titleText.resources
                // Picks one of two string resources, depending on firstLaunch.
                title = resources.getString(if (firstLaunch) 2132017440 else 2132017471)
            }

            if ((dirtyFlags and 0x1802L) != 0L) {
                val emailLiveData = viewModel?.email
                // Registering under slot 1 makes a later change to email call onFieldChange(1).
                // The registration also moves to a new LiveData when the view model changes.
                updateLiveDataRegistration(1, emailLiveData)
                email = emailLiveData?.value
            }

            if ((dirtyFlags and 0x1804L) != 0L) {
                val phoneLiveData = viewModel?.phone
                updateLiveDataRegistration(2, phoneLiveData)
                phone = phoneLiveData?.value
            }

            if ((dirtyFlags and 0x1808L) != 0L) {
                val patternCodeLiveData = viewModel?.patternCode
                updateLiveDataRegistration(3, patternCodeLiveData)
                val patternCode = patternCodeLiveData?.value
                // A null or empty patternCode counts as no pattern. For example, "" gives false
                // and "1234" gives true.
                hasPattern = (patternCode?.length ?: 0) > 0
            }

            if ((dirtyFlags and 0x1810L) != 0L) {
                val passwordLiveData = viewModel?.password
                updateLiveDataRegistration(4, passwordLiveData)
                password = passwordLiveData?.value
            }

            if ((dirtyFlags and 0x1820L) != 0L) {
                val nfcAvailableLiveData = viewModel?.nfcAvailable
                updateLiveDataRegistration(5, nfcAvailableLiveData)
                nfcAvailable = nfcAvailableLiveData?.value
            }

            if ((dirtyFlags and 0x1840L) != 0L) {
                val nfcTagBytesLiveData = viewModel?.nfcTagBytes
                updateLiveDataRegistration(6, nfcTagBytesLiveData)
                // A tag is present whenever nfcTagBytes holds any array, even an empty one.
                hasNfcTag = nfcTagBytesLiveData?.value != null
            }

            if ((dirtyFlags and 0x1880L) != 0L) {
                val codeLiveData = viewModel?.pinCode
                updateLiveDataRegistration(7, codeLiveData)
                val code = codeLiveData?.value
                // Like hasPattern, a pin counts as set only when it is non-empty.
                hasCode = (code?.length ?: 0) > 0
            }

            if ((dirtyFlags and 0x1900L) != 0L) {
                val confirmPasswordLiveData = viewModel?.confirmPassword
                updateLiveDataRegistration(8, confirmPasswordLiveData)
                confirmPassword = confirmPasswordLiveData?.value
            }

            if ((dirtyFlags and 0x1a00L) != 0L) {
                val nameLiveData = viewModel?.name
                updateLiveDataRegistration(9, nameLiveData)
                name = nameLiveData?.value
            }

            // The employee from the fragment's profile is checked against the view model's
            // profile. With no profile, the pin, nfc and pattern buttons end up disabled.
            if ((dirtyFlags and 0x1c01L) != 0L) {
                val currentProfile: EmployeeProfile? = viewModel?.profile
                canChangeIdCodes = if (currentProfile != null) currentProfile.canChangeIdCodes(employee) else false
            }
        }

        // Only a full rebind attaches the click listeners and the text-change listeners, so later
        // passes do not add them again.
        if ((dirtyFlags and 0x1000L) != 0L) {
            this.saveButton.setOnClickListener(this.mCallback17)
            this.pinButton.setOnClickListener(this.mCallback14)
            this.nfcButton.setOnClickListener(this.mCallback15)
            this.patternButton.setOnClickListener(this.mCallback16)
            TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, null, null, null, this.firstNameWatcher)
            TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, null, null, null, this.lastNameWatcher)
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, this.emailFieldWatcher)
            // phoneEdit is wired to emailWatcher, which writes to viewModel.phone.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, this.emailWatcher)
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.addressWatcher)
            this.clearButton.setOnClickListener(this.mCallback13)
        }

        // The three code buttons share one enabled state, from the same mask that computed
        // canChangeIdCodes.
        if ((dirtyFlags and 0x1c01L) != 0L) {
            this.pinButton.isEnabled = canChangeIdCodes
            this.nfcButton.isEnabled = canChangeIdCodes
            this.patternButton.isEnabled = canChangeIdCodes
        }

        // The visibility of patternButton and deleteIcon follows nfcAvailable.
        if ((dirtyFlags and 0x1820L) != 0L) {
            setVisibleOrGone(this.patternButton, nfcAvailable)
            setVisibleOrGone(this.deleteIcon, nfcAvailable)
        }

        // TextViewBindingAdapter.setText skips the write when the text is unchanged. This stops a
        // value written by a listener from being set again and moving the cursor.
        if ((dirtyFlags and 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(this.firstNameEdit, password)
        }

        if ((dirtyFlags and 0x1900L) != 0L) {
            TextViewBindingAdapter.setText(this.lastNameEdit, confirmPassword)
        }

        if ((dirtyFlags and 0x1802L) != 0L) {
            TextViewBindingAdapter.setText(this.emailEdit, email)
        }

        if ((dirtyFlags and 0x1804L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneEdit, phone)
        }

        if ((dirtyFlags and 0x1a00L) != 0L) {
            TextViewBindingAdapter.setText(this.nameEdit, name)
        }

        if ((dirtyFlags and 0x1880L) != 0L) {
            // The pin, pattern and tag indicators fade in or out through animateAlphaVisibility,
            // with no listener or extra arguments.
            animateAlphaVisibility(this.leftIcon, hasCode, null, null)
        }

        if ((dirtyFlags and 0x1808L) != 0L) {
            animateAlphaVisibility(this.rightIcon, hasPattern, null, null)
        }

        if ((dirtyFlags and 0x1840L) != 0L) {
            animateAlphaVisibility(this.deleteIcon, hasNfcTag, null, null)
        }

        if ((dirtyFlags and 0x1800L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title)
        }
    }

    /**
     * Receives the numbered ClickCallback clicks. Source 1 closes the dialog, and sources 2 to 5
     * run the handlers below.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    fragment.dismiss()
                }
            }
            2 -> goToPin()
            // Source 3 is mCallback15, which is attached to nfcButton.
            3 -> goToPattern()
            // Source 4 is mCallback16, which is attached to patternButton.
            4 -> goToNFC()
            5 -> saveEmployee()
        }
    }

    /**
     * Does nothing when no fragment is bound. The dialog gets the activity and the view model's
     * restaurant.
     */
    private fun goToNFC() {
        val it = this.fragment ?: return
        val act = it.requireActivity()
        val viewModel = it.createViewModel()
        // The reader calls back off the main thread; CodeBytesLambda posts the tag to nfcTagBytes.
        TagScanDialog(act, viewModel.restaurant) { tag: ByteArray? -> CodeBytesLambda(0, it)(tag) }
    }

    /**
     * Opens CodeEntryDialog with the flag true. The chosen code goes into patternCode, and slot 3
     * then shows rightIcon.
     */
    private fun goToPattern() {
        val it = this.fragment ?: return
        val context = it.requireContext()
        val viewModel = it.createViewModel()
        val restaurantId = it.restaurantId
        CodeEntryDialog(context, viewModel.repository, restaurantId, true) { code: String ->
            it.createViewModel().patternCode.value = code
        }.show()
    }

    /**
     * Same as goToPattern, but with the flag false. The result goes into pinCode, and slot 7 then
     * shows leftIcon.
     */
    private fun goToPin() {
        val it = this.fragment ?: return
        val context = it.requireContext()
        val viewModel = it.createViewModel()
        val restaurantId = it.restaurantId
        CodeEntryDialog(context, viewModel.repository, restaurantId, false) { code: String ->
            it.createViewModel().pinCode.value = code
        }.show()
    }

    /**
     * Checks the input, builds a RestaurantEmployee and a Profile from the view model, and saves
     * them in the background.
     */
    private fun saveEmployee() {
        val it = this.fragment ?: return
        // A name of two characters or fewer is rejected
        val name = it.createViewModel().name.value?.takeIf { value -> value.length > 2 }
        if (name == null) {
            (it.binding as EmployeeFormBindingBase).nameEdit.setError("Името е прекратко!")
            (it.binding as EmployeeFormBindingBase).nameEdit.requestFocus()
            return
        }
        // An empty roles list skips saving and shows the Toast below.
        if (!it.createViewModel().roles.isEmpty()) {

            // The role is picked by the spinner's selected index, so roles must be in the same
            // order as the spinner's items.
            val role = it.createViewModel().roles[(it.binding as EmployeeFormBindingBase).roleButton.selectedItemPosition]
            val modelId = it.restaurantId
            val localCreationTime = it.createViewModel().lastSyncTime
            // A missing pin or pattern is stored as an empty string, not null.
            val code = it.createViewModel().pinCode.value ?: ""
            val pattern = it.createViewModel().patternCode.value ?: ""
            // Tag bytes are stored as a Base64 string. No tag gives an empty string.
            val nfcTagBytes = it.createViewModel().nfcTagBytes.value?.let { bytes ->
                encodeBase64(bytes)
            } ?: ""
            // Both the employee and the profile take their time value from viewModel.lastSyncTime.
            val employee = RestaurantEmployee(modelId, localCreationTime, role, "mk", "", code, pattern, nfcTagBytes)
            val localCreationTime2 = it.createViewModel().lastSyncTime
            val email = it.createViewModel().email.value ?: ""
            val phone = it.createViewModel().phone.value ?: ""
            val profile = Profile(localCreationTime2, name, email, phone, "", "")
            val repository = it.createViewModel().repository
            // The repository call runs on the named IO coroutine, and the dialog is dismissed
            // without waiting for it, so a failed save is not shown here.
            launchOnIoNamed("createEmployee") { repository.saveEmployee(employee, profile) }
            it.dismiss()
            return
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(it.context, "Немате пристап до креирање на вработени", 0).show()
    }

    /**
     * Gives mapBindings the views that have no binding tag.
     */
    companion object {
        // Views that are resolved by id instead of by binding tag
        public val pageIdMap: SparseIntArray = SparseIntArray()

        init {
            // Puts the view with this id into slot 15, which the constructor casts to
            // MultiStateTextButton.
            pageIdMap.put(2131427942, 15)
        }
    }
}
