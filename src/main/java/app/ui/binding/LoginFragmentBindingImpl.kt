/*
 * Drives the login screen from one LoginViewModel. Seven LiveData fields are observed in slots 0
 * to 6; each change sets a dirty bit, and executeBindings() refreshes only the views tied to the
 * bits it took. Typed text flows the other way through three InverseBindingListener watchers,
 * which write field text into the email, password and statusText LiveData. Four click callbacks
 * share _internalCallbackOnClick(): three of them switch the login state, and submit validates
 * input for the current state, sets loading and launches the matching coroutine. init must create
 * the callbacks before invalidateAll(), so that the first full rebind can attach them.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.MutableLiveData
import callback.ClickCallback
import app.database.SwitchableLiveData
import app.login.ForgotPasswordCoroutine
import app.login.LoginCoroutine
import app.login.LoginState
import app.login.LoginViewModel
import app.login.ResetPasswordCoroutine
import app.util2.launchInViewModel
import app.util2.launchInViewModelAuto
import app.util2.postOrSetValue
import app.util2.setVisibleOrGone
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import mk.ebar.management.ui.LoginActivity

/**
 * Binds the login screen to LoginViewModel. Every change to the dirty bits happens under this
 * object's lock, so bits set while executeBindings() runs are kept for the next pass.
 */
class LoginFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, view: View, esArray: Array<Any?>
) : LoginBinding(
    bindingComponent, view, esArray[10] as Button?, esArray[9] as Button?, esArray[5] as TextInputEditText?, esArray[7] as TextInputEditText?, esArray[16] as ImageView?, esArray[12] as ContentLoadingProgressBar?, esArray[0] as ConstraintLayout?, esArray[13] as TextView?, esArray[8] as TextView?, esArray[14] as TextView?
), ClickCallback.Listener {

    /**
     * ViewDataBinding.mapBindings fills a 19-slot view array. sViewsWithIds supplies slots 16 to 18, and the other slots
     * are read by index in the super call and init.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, sViewsWithIds)
    )

    // LoginBinding holds these views and variables under other names; these read and write them.
    private val base: LoginBinding get() = this
    private val forgotButton: Button get() = base.settingsButton
    private val submitButton: Button get() = base.loginButton
    private val emailEditText: TextInputEditText get() = emailInput
    private val passwordEditText: TextInputEditText get() = passwordInput
    private val contentLoadingBar: ContentLoadingProgressBar get() = base.progressBar
    private val rootLayout: ConstraintLayout get() = container
    private val baseUrlText: TextView get() = statusView
    private val errorText: TextView get() = errorView
    private val appVersionText: TextView get() = versionView
    /**
     * Backed by loginModel in LoginBinding, so setLoginModel() and every read in this class share
     * one field.
     */
    private var viewModel: LoginViewModel?
        get() = loginModel
        set(value) { loginModel = value }
    /**
     * Backed by LoginBinding's activity field. Only the submit branch of
     * _internalCallbackOnClick() reads it.
     */
    private var mActivity: LoginActivity?
        get() = activity
        set(value) { activity = value }

    // two-way binding listeners that push the typed text back into the view model
    val emailTextListener = EmailWatcher()
    val passwordTextListener = PasswordWatcher()
    /**
     * NameWatcher feeds statusText, the same LiveData that slot 5 binds into the name field.
     */
    val nameTextListener = NameWatcher()

    // dirty bits: 0x1 email, 0x2 error, 0x4 loading, 0x8 password, 0x10 progress,
    // 0x20 name, 0x40 login state, 0x80 activity, 0x100 view model, 0x200 everything
    var mDirtyFlags = -1L

    /**
     * Views held only by this class, taken in init from slots 1, 11, 15, 2, 3, 4 and 6 of the
     * mapBindings array.
     */
    val loginButton: ImageButton
    val registerButton: Button
    val progressBar: ProgressBar
    val nameLayout: TextInputLayout
    val nameEditText: TextInputEditText
    val passwordLayout: TextInputLayout
    val confirmLayout: TextInputLayout

    /**
     * Ids 1 to 4 select the branch in _internalCallbackOnClick(): 1 is loginButton, 2
     * submitButton, 3 forgotButton and 4 registerButton, as wired in executeBindings().
     */
    val mCallback2: ClickCallback
    val mCallback1: ClickCallback
    val mCallback3: ClickCallback
    val mCallback4: ClickCallback

    /**
     * Reads the email field's current text and stores it in the model's email LiveData; without a
     * model nothing happens. That write fires slot 0, and the next pass writes the same text back
     * through TextViewBindingAdapter.setText.
     */
    inner class EmailWatcher : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val s = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText)
            if (viewModel != null) {
                val obj = viewModel!!.email
                obj?.setValue(s)
            }
        }
    }

    /**
     * Follows the EmailWatcher path for the password field, with the change coming back through
     * slot 3.
     */
    inner class PasswordWatcher : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val s = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText)
            if (viewModel != null) {
                val mu = viewModel!!.password
                mu?.setValue(s)
            }
        }
    }

    /**
     * Follows the same path for the name field, which writes statusText and comes back through
     * slot 5.
     */
    inner class NameWatcher : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val s = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText)
            if (viewModel != null) {
                val editable = viewModel!!.statusText
                editable?.setValue(s)
            }
        }
    }

    /**
     * Slot 4 (retryCounter): fieldId 0 sets 0x10 and returns true so that a rebind is requested;
     * other field ids return false.
     */
    fun onProgress(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Slot 0 (email) sets bit 0x1 on fieldId 0.
     */
    fun onEmail(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    /**
     * Ids 1, 3 and 4 only move the model to LOGIN, FORGOT or REGISTER, and the views follow
     * through the loginState LiveData in slot 6. Id 2 is submit. It goes ahead only when the model
     * and its loginState, statusText, email and password LiveData are all non-null.
     */
    override fun _internalCallbackOnClick(
        sourceId: Int, view: View?
    ) {
        when (sourceId) {
            1 -> if (viewModel != null) {
                viewModel!!.setLoginState(LoginState.LOGIN)
            }
            2 -> {
                val activity = mActivity
                val model = viewModel
                if (model != null) {
                    val stateData = model.loginState
                    if (stateData != null) {
                        val state = stateData.value as LoginState
                        val nameData = model.statusText
                        if (nameData != null) {
                            val name = nameData.value as String
                            val emailData = model.email
                            if (emailData != null) {
                                val email = emailData.value as String
                                val passwordData = model.password
                                if (passwordData != null) {
                                    val password = passwordData.value as String
                                    val context = root.context
                                    val loading = model.loggedIn
                                    val errors = model.errorMessage
                                    // Each launching branch checks its input first; on failure it
                                    // posts an error and returns without launching. On success it
                                    // sets loggedIn to true and clears errorMessage before the
                                    // launch, so on the next pass slots 2 and 1 disable the
                                    // inputs, show the loading bar and hide the error. Example:
                                    // ordinal 3 with password "abc" has length 3 < 6, so only the
                                    // error is posted.
                                    when (state.ordinal) {
                                        // Both email and password are required here. The login job
                                        // also receives the activity, which may be null.
                                        0 -> {
                                            if (email.isEmpty()) {
                                                errors.postOrSetValue("Enter your email!")
                                                return
                                            }
                                            if (password.isEmpty()) {
                                                errors.postOrSetValue("Enter your password!")
                                                return
                                            }
                                            loading.postOrSetValue(true)
                                            errors.postOrSetValue(null)
                                            launchInViewModel(
                                                model, "onLoginClick", LoginCoroutine(
                                                    email, password, model, context, activity, null
                                                )
                                            )
                                        }
                                        // Ordinal 1 takes no action on submit.
                                        1 -> {
                                        }
                                        // Only the email is required here; the password is not
                                        // checked.
                                        2 -> {
                                            if (email.isEmpty()) {
                                                errors.postOrSetValue("Enter your email!")
                                                return
                                            }
                                            loading.postOrSetValue(true)
                                            errors.postOrSetValue(null)
                                            launchInViewModelAuto(
                                                model, ForgotPasswordCoroutine(
                                                    model, context, email, null
                                                )
                                            )
                                        }
                                        3 -> {
                                            if (password.length < 6) {
                                                errors.postOrSetValue("At least 6 characters!")
                                                return
                                            }
                                            loading.postOrSetValue(true)
                                            errors.postOrSetValue(null)
                                            launchInViewModelAuto(
                                                model, ResetPasswordCoroutine(
                                                    model, context, password, null
                                                )
                                            )
                                        }
                                        // Ordinal 4 goes back to the LOGIN state without launching
                                        // anything.
                                        4 -> model.setLoginState(LoginState.LOGIN)
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            3 -> if (viewModel != null) {
                viewModel!!.setLoginState(LoginState.FORGOT)
            }
            4 -> if (viewModel != null) {
                viewModel!!.setLoginState(LoginState.REGISTER)
            }
        }
    }

    /**
     * Gathers values for each bit group first and applies them to views in a second stage. Every
     * group mask includes 0x100 and 0x200, so a new model or a full rebind refreshes all groups,
     * while bit 0x80 is in no mask. Example: a password change alone gives flags 0x8, so only the
     * 0x308 blocks run and the password field is the only view written.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = viewModel
        var email: String? = null
        var baseUrl: String? = null
        var appVersion: String? = null
        var errorMessage: String? = null
        var errorVisible = false
        var loading: Boolean? = null
        var controlsEnabled = false
        var password: String? = null
        var progressVisible = false
        var progress = 0
        var indeterminate = false
        var name: String? = null
        var submitText = 0
        var nameVisible = false
        var passwordVisible = false
        var confirmVisible = false
        var isLogin = false
        var notLogin = false
        var isRegister = false
        // 0x37f is the union of all data groups. When no group bit is set, every value keeps its
        // default and none of these blocks run.
        if ((dirtyFlags and 0x37fL) != 0L) {
            if ((dirtyFlags and 0x301L) != 0L) {
                val emailData = model?.email
                // The slot passed to updateLiveDataRegistration() is the localFieldId that onFieldChange() dispatches on. Slots 0 to 6
                // here must stay in step with onFieldChange().
                updateLiveDataRegistration(0, emailData)
                email = emailData?.value as String?
            }
            // appVersion and baseUrl are read as plain properties rather than LiveData, so they
            // refresh only when the model is set or on a full rebind.
            if ((dirtyFlags and 0x300L) != 0L && model != null) {
                appVersion = model.appVersion
                baseUrl = model.baseUrl
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                val errorData = model?.errorMessage
                updateLiveDataRegistration(1, errorData)
                errorMessage = errorData?.value as String?
                errorVisible = errorMessage != null
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                val loadingData = model?.loggedIn
                updateLiveDataRegistration(2, loadingData)
                // safeUnbox turns null into false, so the controls stay enabled until loggedIn
                // holds true.
                loading = loadingData?.value as Boolean?
                controlsEnabled = !ViewDataBinding.safeUnbox(loading)
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                val passwordData = model?.password
                updateLiveDataRegistration(3, passwordData)
                password = passwordData?.value as String?
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                val progressData = model?.retryCounter
                updateLiveDataRegistration(4, progressData)
                // Example: a value of -2 or lower hides the bar. A value of -1 shows it
                // indeterminate at 0, and 3 shows it determinate at 3. A null value unboxes to 0,
                // which shows a determinate bar at 0.
                val value = ViewDataBinding.safeUnbox(progressData?.value as Int?)
                progressVisible = value > -2
                progress = maxOf(value, 0)
                indeterminate = value == -1
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                val nameData = model?.statusText
                updateLiveDataRegistration(5, nameData)
                name = nameData?.value as String?
            }
            if ((dirtyFlags and 0x340L) != 0L) {
                val stateData = model?.loginState
                updateLiveDataRegistration(6, stateData)
                val state = stateData?.value as LoginState?
                if (state != null) {
                    nameVisible = state.nameVisible
                    confirmVisible = state.confirmVisible
                    submitText = state.buttonText
                    passwordVisible = state.passwordVisible
                }
                // isLogin and notLogin are always opposite, so forgotButton and loginButton are
                // never visible together; a null state counts as not LOGIN.
                isLogin = state == LoginState.LOGIN
                notLogin = state != LoginState.LOGIN
                isRegister = state == LoginState.REGISTER
            }
        }
        // Listeners are attached only on a full rebind (0x200), which invalidateAll() requests from init.
        if ((dirtyFlags and 0x200L) != 0L) {
            forgotButton.setOnClickListener(mCallback3)
            submitButton.setOnClickListener(mCallback2)
            androidx.databinding.adapters.TextViewBindingAdapter.d(emailEditText, emailTextListener)
            androidx.databinding.adapters.TextViewBindingAdapter.d(passwordEditText, passwordTextListener)
            loginButton.setOnClickListener(mCallback1)
            registerButton.setOnClickListener(mCallback4)
            androidx.databinding.adapters.TextViewBindingAdapter.d(nameEditText, nameTextListener)
        }
        // Every state-driven view is updated together from the same state read, so they cannot
        // show a mix of two states.
        if ((dirtyFlags and 0x340L) != 0L) {
            setVisibleOrGone(forgotButton, isLogin)
            submitButton.setText(submitText)
            setVisibleOrGone(loginButton, notLogin)
            setVisibleOrGone(registerButton, isRegister)
            setVisibleOrGone(nameLayout, nameVisible)
            setVisibleOrGone(passwordLayout, passwordVisible)
            setVisibleOrGone(confirmLayout, confirmVisible)
        }
        // One flag disables submit and all three text fields, so submit cannot be clicked again
        // until loggedIn stops holding true.
        if ((dirtyFlags and 0x304L) != 0L) {
            submitButton.isEnabled = controlsEnabled
            emailEditText.isEnabled = controlsEnabled
            passwordEditText.isEnabled = controlsEnabled
            nameEditText.isEnabled = controlsEnabled
            setVisibleOrGone(contentLoadingBar, loading)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(emailEditText, email)
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(passwordEditText, password)
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            progressBar.isIndeterminate = indeterminate
            progressBar.progress = progress
            setVisibleOrGone(progressBar, progressVisible)
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameEditText, name)
        }
        if ((dirtyFlags and 0x300L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(baseUrlText, baseUrl)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(appVersionText, appVersion)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(errorText, errorMessage)
            setVisibleOrGone(errorText, errorVisible)
        }
    }

    /**
     * Returns true while any bit is set, including 0x80, which executeBindings() does not act on.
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
     * 0x200 is in every mask, so the next pass refreshes every group and attaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x200L }
        requestRebindInternal()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration() in executeBindings(). Slot 4 holds SwitchableLiveData and the others
     * hold MutableLiveData.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as MutableLiveData<*>?
                return onEmail(fieldId)
            }
            1 -> {
                observable as MutableLiveData<*>?
                return onError(fieldId)
            }
            2 -> {
                observable as MutableLiveData<*>?
                return onLoading(fieldId)
            }
            3 -> {
                observable as MutableLiveData<*>?
                return onPassword(fieldId)
            }
            4 -> {
                observable as SwitchableLiveData<*>?
                return onProgress(fieldId)
            }
            5 -> {
                observable as MutableLiveData<*>?
                return onName(fieldId)
            }
            6 -> {
                observable as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Id 1 is the activity and id 16 the model. Any other id returns false to tell the caller the
     * variable is not handled here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            1 -> {
                setActivity(variable as LoginActivity?)
            }
            16 -> {
                setLoginModel(variable as LoginViewModel?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Sets bit 0x80, which executeBindings() does not act on. The activity is used only when submit is clicked.
     */
    override fun setActivity(activity: LoginActivity?) {
        mActivity = activity
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
        notifyPropertyChanged(1)
        requestRebindInternal()
    }

    /**
     * Bit 0x100 is in every data mask, so the next pass registers slots 0 to 6 against the new
     * model's LiveData and refreshes all values; with a null model every value falls back to its
     * default.
     */
    override fun setLoginModel(loginViewModel: LoginViewModel?) {
        viewModel = loginViewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
        notifyPropertyChanged(16)
        requestRebindInternal()
    }

    /**
     * Slot 1 (errorMessage) sets bit 0x2 on fieldId 0.
     */
    fun onError(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Slot 2 (loggedIn) sets bit 0x4, which refreshes both the enabled state and the loading bar.
     */
    fun onLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * Slot 5 (statusText) sets bit 0x20.
     */
    fun onName(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Slot 3 (password) sets bit 0x8.
     */
    fun onPassword(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    /**
     * Places three views into slots 16 to 18 of the mapBindings array; slot 16 is read as an
     * ImageView in the super call.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131427756, 16)
            sViewsWithIds.put(2131427752, 17)
            sViewsWithIds.put(2131427822, 18)
        }
    }

    /**
     * Clears the tag on each mapped view before setRootTag(view) ties the root view to this
     * binding.
     */
    init {
        forgotButton.tag = null
        submitButton.tag = null
        emailEditText.tag = null
        passwordEditText.tag = null
        loginButton = esArray[1] as ImageButton
        loginButton.tag = null
        registerButton = esArray[11] as Button
        registerButton.tag = null
        progressBar = esArray[15] as ProgressBar
        progressBar.tag = null
        nameLayout = esArray[2] as TextInputLayout
        nameLayout.tag = null
        nameEditText = esArray[3] as TextInputEditText
        nameEditText.tag = null
        passwordLayout = esArray[4] as TextInputLayout
        passwordLayout.tag = null
        confirmLayout = esArray[6] as TextInputLayout
        confirmLayout.tag = null
        contentLoadingBar.tag = null
        rootLayout.tag = null
        baseUrlText.tag = null
        errorText.tag = null
        appVersionText.tag = null
        setRootTag(view)
        // Callbacks must exist before invalidateAll(), because its full rebind attaches them as click
        // listeners.
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        mCallback3 = ClickCallback(this, 3)
        mCallback4 = ClickCallback(this, 4)
        invalidateAll()
    }
}
