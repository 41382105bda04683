/*
 * Base activity that checks Google Play for app updates, reports download and install progress
 * through a LiveData and snackbars, and polls a backend for device requests while resumed. It also
 * locks orientation by device type, forces the app locale back after configuration changes, and
 * manages the fragment back stack in container_main. onResume records itself as the current
 * activity and may start an update check; onPause unregisters the install-state listener and
 * cancels the polling job that startDeviceRequestHandler stored. Timing and restart state live in
 * the companion object, so every subclass instance shares them.
 */
package app.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.TrafficStats
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.PersistableBundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient2
import base.HostActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.crashlytics.crashlytics
import app.deviceid.DeviceSyncDao
import java.lang.ref.WeakReference
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.api.model.DeviceRequestType
import mk.ebar.management.data.model.translationCache
import mk.ebar.management.ui.MainActivity
import network.executeNonNull
import app.pos.RepositoryProvider
import app.pos.RestaurantSyncController
import query.DeleteQuery
import app.util2.asyncInLifecycleNamed as asyncInLifecycle
import app.util2.commitSafely
import app.util2.contextPools
import app.util2.launchAsync
import app.util2.nowMillis
import app.util2.postOrSetValue
import app.util2.restartAppNoForce

/**
 * With the default skipInitialCheck of true, onResume runs the throttled check; passing false
 * forces an update request on every resume.
 */
abstract class UpdateActivity(private val skipInitialCheck: Boolean = true) : HostActivity() {
    /**
     * A LinkedHashSet keeps listeners in the order they were added and ignores a listener added
     * twice.
     */
    private val keyEventListeners = LinkedHashSet<ActivityKeyListener>()

    /**
     * Every listener sees each key event first, but their return values are ignored, so none can
     * consume it; dispatch always goes on to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        keyEventListeners.forEach { it.onActivityKeyEvent(event) }
        return super.dispatchKeyEvent(event)
    }

    /**
     * lastResumeTime is updated before the force branch, so a forced call also restarts the away
     * timer. Example: resuming after 50 minutes (over the 2,700,000 ms limit) with the last prompt
     * 10 minutes ago (over 300,000 ms) requests an update; resuming after 20 minutes does not. On
     * the first resume both stored times are 0, so both gaps are huge and a request is made.
     */
    fun checkForUpdateOnResume(force: Boolean) {
        val now = Date().time
        val diffLast = now - lastResumeTime
        lastResumeTime = now
        if (force) {
            requestUpdate(false)
            return
        }
        if (diffLast > 45 * 60 * 1000L) { //out of the app more than 45 min
            if (now - lastPromptTime > 5 * 60 * 1000) { //prompt more than 5 min ago
                requestUpdate(false)
            }
        }
    }

    /**
     * The update info arrives asynchronously; this activity and showIfUpToDate are handed to
     * UpdateInfoHandler, which receives the result through UpdateSuccessListener.
     */
    fun requestUpdate(showIfUpToDate: Boolean) {
        Log.i("InAppUpdate", "requesting update $showIfUpToDate")
        appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateSuccessListener(UpdateInfoHandler(this, showIfUpToDate)))
    }

    /**
     * Returns early when the layout has no container_center view, so in that case no snackbar
     * appears and progress is not updated either.
     */
    fun onInstallStateChanged(status: Int, bytesDownloaded: Long, totalBytes: Long) {
        Log.i("InAppUpdate", "listener $status $bytesDownloaded $totalBytes")
        val root = findViewById<View>(R.id.container_center) ?: return
        when (status) {
            InstallStatus.PENDING -> {
                progress.setValue(-1)
            }

            InstallStatus.DOWNLOADING -> {
                if (totalBytes > 0) {
                    // Multiplying before dividing in Long keeps the percentage exact and avoids
                    // Int overflow on large files, e.g. 3,000,000 of 12,000,000 bytes gives 25. A
                    // totalBytes of 0 reports 0 instead of dividing by zero.
                    progress.setValue(((bytesDownloaded * 100) / totalBytes).toInt())
                } else {
                    progress.setValue(0)
                }
            }

            InstallStatus.FAILED -> {
                val onClick =
                    View.OnClickListener {
                        // Retrying passes true, so the user gets feedback even if the check then
                        // finds the app already up to date.
                        requestUpdate(true)
                    }
                val snackbar = Snackbar.make(root, root.resources.getText(R.string.prompt_inapp_update_failed), BaseTransientBottomBar.LENGTH_INDEFINITE)
                snackbar.setAction(R.string.prompt_inapp_update_failed_retry, onClick)
                snackbar.show()
                val analytics = Firebase.analytics
                analytics.logEvent("update_failed") {
                    param("from_code", "1930")
                    param("from_name", "1.1.21")
                }
            }

            InstallStatus.DOWNLOADED -> {
                // Progress goes back to -2 before the install prompt; the update is applied only
                // when the user taps the snackbar action, which calls completeUpdate.
                progress.setValue(-2)
                val onClick =
                    View.OnClickListener {
                        appUpdateManager.completeUpdate()
                    }
                val snackbar =
                    Snackbar.make(
                        root,
                        root.resources.getText(R.string.prompt_inapp_update_downloaded),
                        BaseTransientBottomBar.LENGTH_INDEFINITE,
                    )
                snackbar.setAction(R.string.prompt_inapp_update_downloaded_install, onClick)
                snackbar.show()
                val analytics = Firebase.analytics
                analytics.logEvent("update_downloaded") {
                    param("from_code", "1930")
                    param("from_name", "1.1.21")
                }
            }

            InstallStatus.INSTALLED -> {
                // The FAILED and INSTALLED branches leave progress unchanged; only PENDING,
                // DOWNLOADING, DOWNLOADED and the remaining states set it.
                Snackbar.make(
                    root,
                    getString(R.string.prompt_inapp_update_completed, "1.1.21"),
                    BaseTransientBottomBar.LENGTH_LONG,
                ).show()
                val analytics = Firebase.analytics
                analytics.logEvent("update_installed") {
                    param("version_code", "1930")
                    param("version_name", "1.1.21")
                }
            }

            else -> {
                // Any other status, such as installing or canceled, resets progress to -2.
                progress.postOrSetValue(-2)
            }
        }
    }

    // -1 while pending, 0..100 while downloading, -2 otherwise
    val progress = MutableLiveData<Int>(-2)

    /**
     * Created on first use, after the activity context exists; the one instance serves the update
     * request, completeUpdate and unregistering the listener.
     */
    val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    private val lazyValue by lazy { lazy { "" } }

    /**
     * Exposed as a plain field; unregisterListener needs this exact instance, so registering must
     * use it too.
     */
    @JvmField
    internal val installStateListener: InstallStateUpdatedListener = InstallStateForwarder(this)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code of the in-app update flow
        if (requestCode == 1) {
            // Every result of the flow is logged to analytics; a non-OK result is only logged,
            // with no retry from here.
            Log.i("InAppUpdate", "onActivityResult $resultCode")
            val analytics = Firebase.analytics
            analytics.logEvent("update_result") {
                param("from_code", "1930")
                param("from_name", "1.1.21")
                param("result", resultCode.toString())
            }
            if (resultCode != RESULT_OK) {
                Log.e("MY_APP", "Update flow failed! Result code: $resultCode")
            }
        }
    }

    /**
     * Super is deliberately not called: with more than one back-stack entry one screen is popped,
     * otherwise the activity finishes, so the bottom screen is never popped into an empty
     * container.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (!popBackStackIfNeeded()) finish()
    }

    fun requestNotificationPermission() {
        // Nothing happens when the permission is already granted.
        if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val register =
                registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                    PostNotificationPermissionCallback(),
                )
            // Below API 33 the notification permission cannot be requested at runtime, so the case
            // is only reported to Crashlytics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                register.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                Firebase.crashlytics.recordException(Exception("Cant request POST_NOTIFICATIONS permission. SDK ${Build.VERSION.SDK_INT}"))
            }
        }
    }

    fun showSelectPosDialog() {
        val fm = supportFragmentManager
        // Only takes any fragment tagged "select_pos_receipt" out of the fragment manager through
        // FragmentRemover.
        FragmentRemover.removeFragmentByTag(fm, "select_pos_receipt")
    }

    fun isInitialized(): Boolean

        {
            // When RepositoryProvider has no database repository, the app is sent back to MainActivity and
            // this task is closed. Callers should stop their setup when this returns false.
            return if (RepositoryProvider.databaseRepository != null) {
                true
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finishAndRemoveTask()
                false
            }
        }

    /**
     * Holds the device-request polling job so onPause can cancel it; null when no polling is
     * running.
     */
    private var updateJob: Job? = null

    override fun onPause() {
        super.onPause()
        // Stopping here means update events and polling happen only while the activity is in the
        // foreground; polling must be started again after a later resume.
        appUpdateManager.unregisterListener(installStateListener)

        updateJob?.cancel()
        updateJob = null
    }

    override fun onResume() {
        super.onResume()
        // Weak, so the holder never keeps a finished activity in memory, and set on each resume so
        // getCurrentActivity returns the foreground screen.
        currentActivity = WeakReference(this)
        checkForUpdateOnResume(!skipInitialCheck)
    }

    /** The dashboard's form (RestaurantFragment.onResume): polls the device requests of this session. */
    fun requestUpdate(repo: RestaurantSyncController) = startDeviceRequestHandler(repo)

    // Polls the backend for device requests and handles re-sync requests.
    fun startDeviceRequestHandler(repo: RestaurantSyncController) {
        // The first request goes out only after a 5 s delay. While either initial sync is
        // unfinished, the loop waits 10 s and skips the 60 s pause through continue.
        val handler = asyncInLifecycle("deviceRequestHandler") {
            Log.i("DeviceRequest", "Starting...")
            delay(5000L)

            val api = repo.connection.api
            Log.i("DeviceRequest", "Started!")
            while (isActive) {
                try {
                    if (!repo.isInitialSyncDone()) {
                        Log.i("DeviceRequest", "Initial data in sync")
                        delay(10_000)
                        continue
                    }
                    if (!repo.isInitialReceiptsSyncDone()) {
                        Log.i("DeviceRequest", "Initial data receipts in sync")
                        delay(10_000)
                        continue
                    }
                    // A missing session cookie throws, which the catch below logs before the usual
                    // 60 s wait.
                    val cookie = repo.sessionData.cookie ?: throw Exception("No cookie")

                    // Tags this thread's network traffic with a fixed value so the request shows
                    // up grouped in traffic statistics.
                    TrafficStats.setThreadStatsTag(80)

                    val result = ApiClient2.getClient().getRequest(cookie).executeNonNull()
                    Log.d("DeviceRequest", "Result: $result")
                    // A null data field means no pending request; only RE_SYNC is acted on, and
                    // other types fall through to the next poll.
                    result.data?.apply {

                        when (type) {
                            DeviceRequestType.RE_SYNC -> {
                                Log.d("DeviceRequest", "Clearing sync")
                                // Runs a DeleteQuery on the DeviceSyncDao table through the
                                // repository's database provider.
                                api.databaseProvider.queries.execute(DeleteQuery(DeviceSyncDao.table.name).build(api.databaseProvider))
                                Log.d("DeviceRequest", "Sync table cleared")
                                try {
                                    ApiClient2.getClient().setRequestHandled(cookie, id, nowMillis()).executeNonNull()
                                } finally {
                                    // restart even when marking the request as handled failed
                                    Log.d("DeviceRequest", "Restarting")
                                    // join waits for the full sync before the last employee and
                                    // department are reset to 0 and the app restarts.
                                    launchAsync {
                                        repo.performSync(false)
                                    }.join()
                                    repo.settings.lastEmployee = 0L
                                    repo.settings.lastDepartment = 0L

                                    // Set before the restart call so screens closing during the
                                    // restart can read why.
                                    isRestarting = true
                                    restartAppNoForce("resync request $id")
                                }
                            }
                        }

                    }
                } catch (e: Exception) {
                    // Any failure, including network errors and a missing cookie, is reported to
                    // Crashlytics and the loop keeps running.
                    Log.d("DeviceRequest", "Failed. ${e.message}")
                    Firebase.crashlytics.recordException(e)
                }
                delay(60_000)
            }
            Log.d("DeviceRequest", "Stopped.")
        }
        handler.onSuccess = { }
        handler.onError = { }
        // The returned job is stored so onPause can cancel the loop; the empty callbacks mean
        // completion and errors need no further handling.
        updateJob = handler.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties each pool that contextPools holds for this activity, then the map itself, then
        // drops the key, so nothing stays tied to the destroyed instance.
        contextPools[this]?.let { pool ->
            pool.values.forEach { it.clear() }
            pool.clear()

            contextPools.remove(this)
        }
        // Cleared only if it still points here, so a newer activity that already resumed keeps its
        // entry.
        if (currentActivity?.get() == this) {
            currentActivity?.clear()
            currentActivity = null
        }
    }

    final override fun onCreate(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
    ) {
        // The orientation is requested both before and after super.onCreate, so it is already set
        // when the base class runs and still holds once it returns.
        lockOrientation()
        super.onCreate(savedInstanceState, persistentState)
        lockOrientation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation()
        super.onCreate(savedInstanceState)
        lockOrientation()
    }

    private fun lockOrientation() {
        // Driven by the isTablet boolean resource: phones are held in portrait, tablets in
        // landscape.
        requestedOrientation = if (!resources.getBoolean(R.bool.isTablet)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        // App.currentLocale is written into the live resources configuration before and after
        // super, so a system locale change does not take over. The cache is then cleared so
        // translations are looked up again in that locale.
        val current = resources.configuration
        current.apply {
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setLocales(LocaleList(App.currentLocale))
            }
            setLocale(App.currentLocale)
        }
        super.onConfigurationChanged(newConfig)
        current.apply {
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setLocales(LocaleList(App.currentLocale))
            }
            setLocale(App.currentLocale)
        }
        @Suppress("DEPRECATION")
        resources.updateConfiguration(current, null)
        translationCache.clear()
    }

    fun popBackStackIfNeeded(): Boolean {
        val fm = supportFragmentManager
        // Example: entries A and B with B in container_main: B is removed, then everything down to
        // and including the entry tagged B is popped, leaving A. With no fragment in the
        // container, one entry is popped.
        if (fm.backStackEntryCount > 1) {
            supportFragmentManager.findFragmentById(R.id.container_main)?.let {
                val transaction = fm.beginTransaction()
                transaction.remove(it)
                transaction.commit()

                fm.popBackStack(it.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } ?: fm.popBackStack()
            return true
        }
        return false
    }

    fun replaceFragment(
        fragment: Fragment,
        tag: String? = null,
        replace: Boolean = false,
        popStack: Boolean = false,
        animateEachTime: Boolean = false,
    ) {
        // Without a tag, the fragment's class simple name is used both as the fragment tag and as
        // the back-stack name.
        val fragmentTag = tag ?: fragment::class.java.simpleName

        // Only for a plain push: fragments already in the container are removed and the back stack
        // is popped down to and including any entry with this tag, so the same screen is not
        // stacked twice.
        if (!replace && !popStack) {
            var existingFragment = supportFragmentManager.findFragmentById(R.id.container_main)
            // Stops at the fragment being shown, at one with the same tag, or when the lookup
            // still returns the fragment just removed, which happens if the removal has not run
            // yet.
            while (existingFragment != null && existingFragment != fragment) {
                val transactionBuilder = supportFragmentManager.beginTransaction()

                transactionBuilder.remove(existingFragment)
                transactionBuilder.commitSafely()

                if (existingFragment.tag == fragmentTag) {
                    break
                }

                val topFragment = supportFragmentManager.findFragmentById(R.id.container_main)
                if (existingFragment == topFragment) {
                    break
                }
                existingFragment = topFragment
            }
            supportFragmentManager.popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        val transactionBuilder = supportFragmentManager.beginTransaction()
        // animateEachTime uses fades; otherwise screens slide in from the right and out to the
        // left.
        if (animateEachTime) {
            transactionBuilder.setCustomAnimations(
                android.R.anim.fade_in,
                androidx.appcompat.R.anim.abc_fade_out,
                android.R.anim.fade_in,
                androidx.appcompat.R.anim.abc_fade_out,
            )
        } else {
            transactionBuilder.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_right,
                R.anim.exit_to_left,
            )
        }

        Log.i("ShowFragment", "fragmentTag: $fragmentTag")
        Log.i(
            "ShowFragment",
            "replace: $replace - fragments: " +
                supportFragmentManager.fragments.joinToString { it.tag.toString() },
        )
        transactionBuilder
            .replace(R.id.container_main, fragment, fragmentTag)
        // With replace set the new screen takes the container without a back-stack entry, so back
        // does not return to the previous one.
        if (!replace) {
            transactionBuilder.addToBackStack(fragmentTag)
        }
        // Allowing state loss lets the change go through after the activity saved its state, at
        // the cost of the change possibly being lost on restore.
        transactionBuilder.commitAllowingStateLoss()
    }

    // A shown screen goes over the one below in one back-stack entry (popStack skips replaceFragment's removals
    // outside the stack), so back shows that screen again: the POS's tables after its receipts or table management.
    fun showFragment(
        fragment: Fragment,
        replace: Boolean = false,
        popStack: Boolean = true,
        animateEachTime: Boolean = false,
    ) = replaceFragment(fragment, null, replace, popStack, animateEachTime)

    // Screens that need the session's database go on only when it is there.
    fun canProceed(): Boolean = isInitialized()

    // The names the POS screens call these by: the session check and a forced update check.
    fun checkSession(): Boolean = isInitialized()

    /**
     * Forces a request, bypassing the 45 minute and 5 minute limits, and still resets the resume
     * timer.
     */
    fun checkForUpdates() = checkForUpdateOnResume(true)

    companion object CurrentActivityHolder {
        private var currentActivity: WeakReference<HostActivity?>? = null

        fun getCurrentActivity(): HostActivity? {
            return currentActivity?.get()
        }

        // Shared by all activity instances, so moving between screens counts as staying in the
        // app; only time spent outside any of these activities adds to the away gap.
        private var lastResumeTime = 0L
        @JvmField
        var lastPromptTime = 0L
        @JvmField
        var updateDismissed = false

        /** Set when the app restarts itself (the RE_SYNC request), so closing screens know why. */
        @JvmField
        var isRestarting = false

    }
}
