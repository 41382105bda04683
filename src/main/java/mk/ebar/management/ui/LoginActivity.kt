/*
 * Decides at startup whether to go straight to MainActivity or show the login screen. onCreate
 * jumps to setupScreen when the force_login extra is set. Otherwise it shows a splash while the
 * view model checks the stored user; only a checked, nonzero stored user with no pending message
 * goes through onLogin, and every other case ends in setupScreen. setupScreen clears the view
 * model's pendingMessage and may then fill it with a password-reset token, and onLogin will not
 * leave while that message is set.
 */
package mk.ebar.management.ui

import app.analytics.AnalyticsProvider
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import app.database.SharedPrefsStringSetting
import app.login.ActivityTransitions
import app.login.LanguageChanger
import app.login.LoginListener
import app.login.LoginState
import app.login.LoginViewModel
import app.ui.UpdateActivity
import app.ui.binding.LoginBinding
import app.util2.AppUtils
import app.util2.postOrSetValue
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import app.crash.CrashReporter
import mk.ebar.management.App
import mk.ebar.management.R
import java.util.Locale

class LoginActivity : UpdateActivity(false), LoginListener {

    val viewModel: LoginViewModel by viewModels { LoginViewModel.Factory }

    /**
     * Back first returns any other login sub-screen, such as RESET, to LOGIN; only from LOGIN
     * itself does it leave the activity.
     */
    override fun onBackPressed() {
        when {
            viewModel.loginState.value != LoginState.LOGIN -> {
                viewModel.setLoginState(LoginState.LOGIN)
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A true force_login extra skips the stored-user check and the splash, and shows the login
        // screen at once.
        if (intent?.getBooleanExtra("force_login", false) == true) {
            setupScreen()
            return
        }

        setContentView(R.layout.splash)

        // The splash stays up while validation runs in the view model's scope.
        AppUtils.launchInViewModelScope(viewModel) {
            val validatedUser = viewModel.validateLoggedInUser(this@LoginActivity)

            if (validatedUser) {
                // A stored id of 0, the default when none is saved, becomes null here, so it
                // counts as no profile selected.
                val nonzeroUserId = AppUtils.nonZeroOrNull(
                    viewModel.appPrefs.preferences.getLong("loggedInUser", 0L)
                )

                //profile is already selected, proceed with main activity
                if (
                    nonzeroUserId != null
                    && viewModel.pendingMessage.isEmpty()
                ) {
                    val userId = nonzeroUserId.toLong()
                    val analytics = AnalyticsProvider.getInstance()
                    val bundle = Bundle()
                    // sets the analytics user id
                    AnalyticsProvider.getInstance().setUserId(userId.toString())
                    bundle.putLong("user", userId)
                    analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle)
                    // sets the crash report user id
                    val core = CrashReporter.getInstance().core
                    core.setUserId(userId.toString())
                    CrashReporter.getInstance().setCustomKey("deviceUUID", viewModel.appPrefs.getDeviceUuid())
                    CrashReporter.getInstance().log("logged in user")
                    onLogin(userId, true)
                } else {
                    //no profile selected
                    setupScreen()
                }
            } else {
                //user not validated
                setupScreen()
            }
        }
    }

    /**
     * A non-empty pendingMessage, such as a reset token set by setupScreen, keeps the user on this
     * screen instead of opening MainActivity.
     */
    override fun onLogin(userId: Long, animate: Boolean) {
        if (viewModel.pendingMessage.isNotEmpty()) {
            return
        }

        // sets the analytics user id
        val analytics = AnalyticsProvider.getInstance()
        analytics.setUserId(userId.toString())

        val bundle = Bundle()
        bundle.putLong("user", userId)
        AnalyticsProvider.getInstance().logEvent(FirebaseAnalytics.Event.LOGIN, bundle)

        startActivity(Intent(this, MainActivity::class.java))

        if (animate) {
            // From API level 34 the ActivityTransitions helper is used; older versions fall back
            // to the deprecated call with no animations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitions.disableActivityTransition(this)
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(0, 0)
            }
        }

        // Finishing here removes this activity, so Back from MainActivity does not return to
        // login.
        finishAfterTransition()
    }

    fun setupScreen() {
        val appPrefs = viewModel.appPrefs
        // When the stored locale differs from the current app language, the new language is
        // applied and the activity recreated so the layout inflates in it.
        SharedPrefsStringSetting(appPrefs.preferences, "locale", appPrefs.locale.language)
            .observe(this) { language ->
                if (language != AppUtils.getAppLocale(this).language) {
                    // The new screen inflates in the stored language (the login screen's LanguageChanger applies it).
                    App.locale = Locale(language)
                    LanguageChanger(this, 0)(language)
                    recreate()
                }
            }

        // The message is cleared before the link is parsed, so an older token cannot block
        // onLogin.
        viewModel.pendingMessage = ""

        val data: Uri? = intent?.data

        if (data != null) {
            val pathSegments = data.pathSegments

            // For the path /reset-pass/abc123, pathSegments is [reset-pass, abc123], so the first
            // segment matches ignoring case and abc123 becomes the token; an empty path gives null
            // and fails the check.
            if (pathSegments.firstOrNull().equals("reset-pass", ignoreCase = true)) {
                if (pathSegments.size > 1) {
                    val token = pathSegments[1]

                    if (token != null && !token.isBlank()) {
                        viewModel.apply {
                            loginState.postOrSetValue(LoginState.RESET)
                            errorMessage.postOrSetValue(null)
                            pendingMessage = token
                        }
                    }
                }
            }
        }

        val analytics = AnalyticsProvider.getInstance()
        val bundle = Bundle()
        bundle.putString("user", "none")
        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle)

        viewModel.apply {
            // Attaches the retry counter to the activity's progress holder before the layout is
            // bound.
            retryCounter.attach(this@LoginActivity.progress)

            DataBindingUtil.setContentView<LoginBinding>(
                this@LoginActivity,
                R.layout.splash2
            ).apply {
                loginModel = this@LoginActivity.viewModel
                activity = this@LoginActivity
                setLifecycleOwner(this@LoginActivity)
                executePendingBindings()
                // Fades the background to 10% opacity over 700 ms, quickly at first and then more
                // slowly.
                background.animate().alpha(0.10f).setDuration(700).setInterpolator(DecelerateInterpolator()).start()
            }
        }
    }

}
