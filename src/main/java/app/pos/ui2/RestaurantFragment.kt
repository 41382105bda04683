/*
 * Shows one restaurant's device list and ties it to a per-restaurant view model. On creation it
 * points the repository's config, text-config and employee-profile live data at the argument
 * restaurant id, but only if that id changed. It also registers observers and an
 * incompatible-version listener, which onDestroy clears. Start and stop turn the RFID manager on
 * and off, pause cancels the view-model scope, and resume watches whether the restaurant still
 * exists. A row tap shows a sync dialog or opens POS orders, with a Wi-Fi reachability check first
 * for local-network-only restaurants hosted on another device.
 */
package app.pos.ui2

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.employees.ui.ActionLambda
import app.employees.ui.ProfileLocaleLambda
import app.pos.DelayedCallJob
import app.pos.RestaurantConfigMapper
import app.pos.RestaurantExistsMapper
import app.pos.SessionResetJob
import app.settings.BackSyncEvent
import app.settings.DeviceItem
import app.settings.RestaurantSettingsViewModel
import app.printing.TicketPrintingService
import app.restaurant.RestaurantCallback
import app.orders.UriHostMatchOrSyncFunction
import app.ui.BaseBindingFragment
import app.ui.ItemEventListener
import app.ui.UpdateActivity
import app.ui.binding.ListScreenBinding
import app.util2.launchInBackground
import app.util2.launchInLifecycleAuto
import app.util2.launchInLifecycleDefault
import app.util2.launchOnDefault
import app.util2.launchOnIoNamed
import app.util2.logNetPosition
import app.util2.observeUntil
import app.util2.postDelayedRefresh
import app.util2.queryParameter
import app.util2.restartApp as restartActivity
import app.util2.wifiSsid
import app.crash.CrashReporter
import kotlinx.coroutines.delay
import mk.ebar.management.R
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.getRestaurantConfigByIdLiveData
import mk.ebar.management.data.model.toConfigMap
import mk.ebar.management.services.BackgroundSyncService
import mk.ebar.management.services.PosService
import mk.ebar.management.ui.LoginActivity

/**
 * The base class receives the layout and the options menu this fragment inflates, and the fragment
 * supplies its view model through createViewModel.
 */
class RestaurantFragment : BaseBindingFragment<ListScreenBinding>(
    R.layout.list_screen_binding,
    R.menu.menu_restaurant
) {
    /**
     * Set on the first incompatible-version callback and never reset, so the dialog and crash
     * report happen at most once per fragment instance.
     */
    private var incompatibleVersionShown = false

    /**
     * The delegate is created once and its value is cached, so every createViewModel call, and
     * each property below that uses it, returns the same view model instance.
     */
    private val viewModelLazy =
        viewModels<RestaurantItemViewModel>(factoryProducer = RestaurantViewModelFactoryProducer())

    override fun createViewModel(): RestaurantItemViewModel {
        return viewModelLazy.value
    }

    val appVersion: String = "1.1.21 (1930)"

    // The names the binding (RestaurantFragmentBinding) and the dashboard's handlers read.
    val statusText: String get() = appVersion
    val deviceAdapter get() = adapter
    val viewModel: RestaurantItemViewModel get() = createViewModel()
    fun obtainViewModel() = createViewModel()

    init {
        MediatorLiveData<Any>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments none of this setup runs, so no sources, observers or
        // incompatible-version listener are registered.
        arguments?.let {
            // getLong returns 0 when the key is absent, so a bundle without "restaurant_id" points
            // the repository at id 0.
            val id = it.getLong("restaurant_id")
            val repo = createViewModel().restaurant
            // The repository lives in the view model, so when the fragment is recreated with the
            // same id the existing sources are kept instead of being added again.
            if (repo.restaurantId != id) {
                repo.restaurantId = id
                // distinctUntilChanged skips repeated identical config lists before
                // RestaurantConfigMapper turns each list into a map keyed by config type.
                repo.configs.addSourceWithMapper(
                    repo.database.getRestaurantConfigByIdLiveData(
                        id
                    ).distinctUntilChanged(), RestaurantConfigMapper(0) as (List<RestaurantConfig>) -> Map<RestaurantConfigType, RestaurantConfig>
                )
                repo.txtConfigs.setSource(repo.database.restaurantConfigTxtDao()
                    .getByRestaurantIdLiveData(id).distinctUntilChanged().toConfigMap())
                // The profile source is keyed by the container's current employee id, not by the
                // restaurant id.
                repo.employeeProfile.setSource(
                    repo.database.restaurantEmployeeDao().getEmployeeProfileByIdLiveData(repo.container.currentEmployeeId))
                // The job for this repository and id runs on an IO coroutine so the database work
                // stays off the main thread.
                launchOnIoNamed("setCurrentRestaurant\$subscribeRestaurant") { DelayedCallJob(repo, id).run() }
            }

            createViewModel()
            resources.getBoolean(R.bool.portrait)
            // Both observers are bound to the fragment lifecycle, so they stop at onDestroy.
            createViewModel().posProductionSyncs.value.observe(this) { UriHostMatchOrSyncFunction(this, 1)(it) }
            // The language code is read once here and handed to every profile update, so later
            // changes to the setting are not seen by this observer.
            val cookie = createViewModel().syncController.settings.languageCode
            val liveData = createViewModel().syncController.observeUserProfile()
            liveData.observe(
                this
            ) { ProfileLocaleLambda(cookie, this, 1)(it) }
            val syncClient = createViewModel().syncController.components.ralveNor.client
            // The client holds a reference to this fragment's method; onDestroy sets it back to
            // null so the client does not keep calling a destroyed fragment.
            syncClient.incompatibleVersionListener = ::onIncompatibleVersion
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        createViewModel().syncController.components.ralveNor.client.incompatibleVersionListener = null
    }

    /**
     * Both handled items fall through to super, so its result is returned; false is returned early
     * only when the fragment has no context.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_restaurant_restart -> {
                val ctx = context ?: return false
                // Services are restarted and background sync stopped before the session's device
                // UUID is saved and the activity restarts.
                PosService.ServiceHelper.start(ctx)
                TicketPrintingService.restartPrinting()
                BackgroundSyncService.ServiceController.stop(ctx)

                val session = createViewModel().syncController.session
                // The current device UUID is kept under "prevDeviceUUID"; apply writes
                // asynchronously, which finishes well inside the one-second delay below.
                val deviceUUID = createViewModel().syncController.session.getDeviceUuid()
                session.preferences.edit()
                    .putString("prevDeviceUUID", deviceUUID).apply()

                // After one second the activity is restarted only if the fragment is still
                // attached; once detached, activity is null and nothing happens.
                launchOnDefault {
                    delay(1000L)
                    val activity = this@RestaurantFragment.activity
                    if (activity != null) {
                        restartActivity(activity, "user requested login", true)
                    }
                }
            }

            R.id.menu_restaurant_login -> {
                val ctx = context ?: return false
                // The dialog offers login, reset and cancel, each handled by its own listener that
                // receives the context and, for the first two, this fragment.
                AlertDialog.Builder(ctx).apply {
                    setTitle(R.string.sign_in_account)
                    setMessage(R.string.sign_in_account_message)
                    setPositiveButton(R.string.login, EditTextClickListener(ctx, this@RestaurantFragment))
                    setNegativeButton(R.string.reset, ResetSyncClickListener(ctx, this@RestaurantFragment))
                    setNeutralButton(R.string.cancel, DismissClickListener(0))
                }.create().show()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        val vm = createViewModel()
        // Work launched in the view model's scope stops on every pause, and the scope is left null
        // while the fragment is not in front.
        vm.scope?.cancel()
        vm.scope = null
    }

    override fun onResume() {
        super.onResume()
        val repo = createViewModel().restaurant
        // A new existence observation is registered on each resume; the callback's Boolean result
        // is what observeUntil receives for each mapped value.
        repo.database.restaurantDao().restaurantExistsLiveData(repo.restaurantId)
            .map(RestaurantExistsMapper(0))
            .observeUntil(this@RestaurantFragment) { RestaurantCallback(this, 1)(it) as Boolean }
        (activity as? UpdateActivity)?.requestUpdate(createViewModel().syncController)
    }

    override fun onStart() {
        super.onStart()
        val rfidManager = createViewModel().syncController.getRfidManager()
        // Without an activity the RFID manager is not enabled; onStop stops it with the same
        // activity when one exists.
        rfidManager.enable(activity ?: return)
    }

    override fun onStop() {
        super.onStop()
        activity?.let {
            createViewModel().syncController.getRfidManager().stopAll(it)
        }
    }

    /**
     * The settings callbacks call createViewModel only when invoked, so building the adapter at
     * construction does not touch the view model.
     */
    val adapter =
        RestaurantRowModel(object : RestaurantSettingsViewModel {
            override fun getConfigs(): LiveData<Map<RestaurantConfigType, RestaurantConfig>> =
                createViewModel().restaurant.configs

            override fun getCurrentDeviceId(): String = createViewModel().syncController.terminalUuid

            // Each value of restaurantActive is mapped to a Boolean through ActionLambda(3).
            override fun isRestaurantActive(): LiveData<Boolean> =
                createViewModel().restaurantActive.value.map { ActionLambda(3)(it) as Boolean }

            override fun onItemClick(v: View, item: UniqueItem) {
                // The cast throws if a row item is not a DeviceItem.
                item as DeviceItem
                ItemEventListener.DefaultItemEvents.onItemClick(v, item)
            }

            override fun release() {

            }

            override fun onItemClick(
                view: View,
                item: DeviceItem,
                configs: Map<RestaurantConfigType, RestaurantConfig>,
            ) {

                val restaurant = item.restaurant
                // The dialog depends on the row's current sync event: ONGOING shows a notice with
                // only a cancel button, COMPLETED also offers to open the POS.
                when (item.event.value) {
                    BackSyncEvent.ONGOING -> {
                        AlertDialog.Builder(view.context).apply {
                            setTitle(R.string.sync)
                            setMessage(R.string.sync_from_cloud)
                            setNegativeButton(R.string.cancel, null)
                        }.create().show()
                    }

                    BackSyncEvent.COMPLETED -> {
                        AlertDialog.Builder(view.context).apply {
                            setTitle(R.string.sync_completed)
                            setMessage(R.string.sync_from_cloud_completed_message)
                            setNegativeButton(R.string.cancel, null)
                            setPositiveButton(R.string.open_pos, PosDialogClickListener(this@RestaurantFragment, item))
                        }.create().show()
                    }

                    else -> {
                        // The row is disabled before any check starts, so a second tap cannot
                        // start a second check.
                        view.isEnabled = false
                        val isLocalNetworkOnly =
                            configs[RestaurantConfigType.EDGE_DEVICE_LOCAL_NETWORK_ONLY]?.boolean() != false
                        // A restaurant hosted on this same terminal, or one not limited to the
                        // local network, opens directly.
                        if (isLocalNetworkOnly && restaurant.deviceUUID != createViewModel().syncController.terminalUuid) {
                            val syncUri = restaurant.syncUri
                            val ssid = syncUri?.queryParameter("ssid")
                            val pass = syncUri?.queryParameter("pass")
                            // The Wi-Fi path runs only when the sync URI carries both an ssid and
                            // a pass and the phone is on a different network; otherwise orders
                            // open at once.
                            if (!ssid.isNullOrEmpty() && !pass.isNullOrEmpty() && ssid != view.context.wifiSsid) {
                                val progressDialog = ProgressDialog.show(
                                    view.context,
                                    view.context.getString(R.string.checking_wid_network),
                                    view.context.getString(R.string.please_wait_network_message)
                                )
                                launchInLifecycleAuto {
                                    // All of the restaurant's sync URIs are checked, with an empty
                                    // list when there are none.
                                    val isReachable = logNetPosition(restaurant.syncUris.orEmpty(), 3000)
                                    Log.i("isReachable", "isAnyUrlReachable $isReachable")
                                    if (isReachable) {
                                        // Dismissing the dialog and opening orders go through
                                        // launchInLifecycleDefault, tied to the fragment
                                        // lifecycle.
                                        launchInLifecycleDefault {
                                            progressDialog.dismiss()
                                            RestaurantItemViewModel.openPosOrders(view, item.restaurant)
                                            view.postDelayedRefresh()
                                        }
                                    } else {
                                        launchInLifecycleDefault {
                                            progressDialog.dismiss()
                                            val viewModel = createViewModel()
                                            val lastWiFiCheck =
                                                viewModel.syncController.settings.preferences.getLong("lastWiFiCheck", 0L)
                                            // This is the time elapsed since the stored check, not
                                            // a clock value. With the default 0 it equals the
                                            // current epoch milliseconds, far above 20000, so the
                                            // dialog branch runs. A check stored 5000 ms ago gives
                                            // 5000 < 20000, so a network is requested and orders
                                            // open.
                                            val currentTimeMillis = System.currentTimeMillis() - lastWiFiCheck
                                            if (currentTimeMillis < 20000L) {
                                                // WifiNetworkSpecifier exists from API 29 (Q); on
                                                // older versions only the order screen opens.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                    val builder = WifiNetworkSpecifier.Builder()
                                                    builder.setSsid(ssid)
                                                    builder.setWpa2Passphrase(pass)
                                                    val wifiNetworkSpecifier =
                                                        builder.build()
                                                    val networkRequest = NetworkRequest.Builder()
                                                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                                        .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                                        .setNetworkSpecifier(wifiNetworkSpecifier)
                                                        .build()
                                                    val connectivityManager =
                                                        view.context.getSystemService(ConnectivityManager::class.java)!!
                                                    val callback = NetworkBindingCallback(connectivityManager)
                                                    connectivityManager.requestNetwork(networkRequest, callback)
                                                }
                                                // Orders open right away, without waiting for the
                                                // requested network to be granted.
                                                RestaurantItemViewModel.openPosOrders(view, item.restaurant)
                                                view.postDelayedRefresh()
                                            } else {
                                                AlertDialog.Builder(view.context).apply {
                                                    setMessage(
                                                        view.context.getString(
                                                            R.string.wifi_not_connected_Message, ssid
                                                        )
                                                    )
                                                    setTitle(
                                                        view.context.getString(
                                                            R.string.restaurant_devices_is_in, ssid
                                                        )
                                                    )
                                                    // The connect button's listener receives the SSID,
                                                    // passphrase, sync URI, view model and restaurant;
                                                    // cancelling, by button or back, passes the row view
                                                    // to its listener.
                                                    setPositiveButton(
                                                        R.string.connect_to_wifi, PingClickListener(
                                                            view,
                                                            view.context,
                                                            ssid,
                                                            pass,
                                                            syncUri,
                                                            viewModel,
                                                            restaurant
                                                        )
                                                    )
                                                    setNegativeButton(R.string.cancel, WarehouseClickListener(view, 0))
                                                    setOnCancelListener(CancelListener(view))
                                                }.create().show()
                                            }
                                        }
                                    }
                                }
                            } else {
                                RestaurantItemViewModel.openPosOrders(view, item.restaurant)
                                view.postDelayedRefresh()
                            }
                        } else {
                            RestaurantItemViewModel.openPosOrders(view, item.restaurant)
                            view.postDelayedRefresh()
                        }
                    }
                }
            }
        })

    /**
     * Every call is logged; only the first shows the outdated-version dialog, on the fragment
     * lifecycle, and records a non-fatal exception tagged with the device id and required version.
     */
    private fun onIncompatibleVersion(deviceId: String, requiredVersion: Int) {
        Log.i("Incompatib", "onIncompatibleVersionListener $deviceId $requiredVersion")
        if (!incompatibleVersionShown) {
            incompatibleVersionShown = true
            launchInLifecycleDefault { OutdatedVersionDialog(this@RestaurantFragment).show() }
            CrashReporter.getInstance().setCustomKey("deviceId", deviceId)
            CrashReporter.getInstance().core.setCustomKey("requiredVersion", requiredVersion.toString())
            CrashReporter.getInstance().recordException(Exception("IncompatibleVersion"))
        }
    }

    // Leaves the dashboard, resets the sync state, waits for the reset job and reopens the login screen.
    suspend fun forceLogin(context: Context) {
        val syncController = createViewModel().syncController
        // The sync timestamp is set to 0 before the reset job runs.
        syncController.settings.setSyncTimestamp(0L)
        // The dashboard, whose screens read the database, is left before the reset deletes its file.
        requireActivity().finishAfterTransition()
        // join suspends until the reset job completes, so the login screen starts only after the
        // reset.
        launchInBackground { SessionResetJob(syncController)() }.join()
        val intent = Intent(context, LoginActivity::class.java)
        // The "force_login" extra is set to true for LoginActivity.
        intent.putExtra("force_login", true)
        context.startActivity(intent)
    }

    /**
     * Waits one second, then restarts the activity with a restart reason and false as the flag, if
     * the fragment is still attached.
     */
    suspend fun restartAfterDelay() {
        delay(1000L)
        val activity = this@RestaurantFragment.activity
        if (activity != null) {
            restartActivity(activity, "user requested restart", false)
        }
    }
}
