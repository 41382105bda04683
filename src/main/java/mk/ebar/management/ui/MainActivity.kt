/*
 * Sets up the main screen after login. It applies the stored language before inflating the layout,
 * keeps the screen on, and shows either the saved restaurant or a picker when none is saved. It
 * also warns when automatic time is off, records crash-report keys, and finally starts the view
 * model's time update job.
 */
package mk.ebar.management.ui

import app.analytics.AnalyticsProvider
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.login.DateSettingsClickListener
import app.receipt3.ProfileViewModel
import app.restaurant.RestaurantPickerFragment
import app.restaurant.RestaurantsFragment
import app.ui.UpdateActivity
import app.ui.binding.LoadingOverlayBinding
import app.util2.AppUtils
import androidx.databinding.DataBindingUtil
import app.crash.CrashReporter
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.translationCache
import java.util.Locale

class MainActivity : UpdateActivity(false) {

    val viewModel: ProfileViewModel by viewModels { ProfileViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState starts the activity without restoring any
        // earlier saved state.
        super.onCreate(null)

        val lang = viewModel.repo.settings.language()
        // The language has to be set before setContentView so that the layout inflates in it;
        // translationCache is emptied at the same time.
        if (lang != AppUtils.getAppLocale(this).language) {
            val configuration = resources.configuration
            val locale = Locale(lang)
            App.locale = locale
            configuration.setLocale(locale)
            translationCache.clear()
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, null)
        }

        // sets the "language" analytics user property
        AnalyticsProvider.getInstance().setUserProperty("language", lang)

        DataBindingUtil.setContentView<LoadingOverlayBinding>(this, R.layout.main).also {
            // binds the activity's progress LiveData
            it.setVariable(15, progress)
            it.setLifecycleOwner(this)
            it.executePendingBindings()
        }

        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON //keep screen on
        )

        val restaurantId = viewModel.repo.settings.restaurantId()
        // Only a positive saved restaurant id opens that restaurant; 0 or a negative id shows the
        // picker with its animate_toolbar flag set.
        if (restaurantId > 0) {
            showFragment(
                RestaurantsFragment.newInstance(2, restaurantId),
                true
            )
        } else {
            showFragment(
                RestaurantPickerFragment().also { fragment ->
                    fragment.arguments = Bundle().also {
                        it.putBoolean("animate_toolbar", true)
                    }
                },
                false
            )
        }

        // An AUTO_TIME value of 0 means automatic network time is off, so a dialog asks the user
        // to set the time.
        if (Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME) == 0) {
            AlertDialog.Builder(this).also {
                it.setMessage(R.string.missing_calendar_message)
                it.setTitle(R.string.action_settings)
                it.setPositiveButton(R.string.set_time, DateSettingsClickListener(this))
                it.create().show()
            }
        }

        CrashReporter.getInstance().log("open main")
        // restaurantId is recorded as text, including 0 when no restaurant is saved.
        CrashReporter.getInstance().core.setCustomKey("restaurantId", restaurantId.toString())
        CrashReporter.getInstance().setCustomKey("lang", lang)

        viewModel.launchTimeUpdateJob()
    }

}
