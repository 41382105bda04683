/*
 * Shows one production department's orders in a staggered grid and plays sounds when new orders
 * arrive and when sync connections drop or return; it also logs out and restarts the app when the
 * department's working time changes. onCreate needs a nonzero production_department_id extra,
 * builds the grid and sets observers on the view model's orders, view mode, sync URIs and working
 * time. onStart needs a restaurant_id extra and turns department, item and config changes into
 * subscription updates, then starts table polling. onStop removes what onStart registered and
 * posts an unsubscribe delayed by ten minutes, which the next onStart cancels. Every sound goes
 * through playSoundAndWait, whose mutex keeps alerts from overlapping.
 */
package mk.ebar.management.ui.pos

import app.analytics.AnalyticsProvider
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.annotation.RawRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.UpdateActivity
import app.database.QueryLiveData
import app.database.ExceptionReporter
import app.crash.CrashReporter
import app.ui.binding.ProductionOrdersBinding
import app.ui.dialog.TextInputDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.getRestaurantConfigByIdLiveData
import mk.ebar.management.data.model.isIdentificationLogEnabled
import mk.ebar.management.data.model.localize
import mk.ebar.management.data.model.newOrderAlertInterval
import mk.ebar.management.data.model.noNetAlertInterval
import mk.ebar.management.data.model.toConfigMap
import mk.ebar.management.services.BackgroundSyncService
import app.orders.DepartmentOrdersGroup
import mk.ebar.management.data.model.UniqueItem
import app.orders.EventsAdapter
import app.orders.OrderCancelAction
import app.orders.OrdersItemListener
import progress.SyncProgressDialog
import app.pos.ReceiptOrderManager
import app.util2.combineLatest
import app.util2.isPrivateHost as isLocalNetwork
import app.util2.launchInLifecycleAuto
import app.util2.launchInLifecycleDefault
import app.util2.launchIo
import app.util2.mapLive
import app.util2.nonEmptyOrNull
import app.util2.nonZeroOrNull
import app.util2.observeNonNull
import app.util2.restartApp
import app.receipt3.LazyRefreshObserver
import app.receipt3.OrdersViewModel
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

class ProductionOrdersActivity : UpdateActivity(true), OrdersItemListener {

    val viewModel by viewModels<OrdersViewModel> {
        OrdersViewModel.Factory
    }

    /**
     * The callback shows the sync progress dialog when refresh turns on and hides it when it turns
     * off, switching through a lifecycle-bound coroutine; it returns false in both cases.
     */
    private val pollingJob = LazyRefreshObserver(this, true, ProductionOrdersActivity::class.simpleName ?: "") { isOn: Boolean ->
        launchInLifecycleDefault {
            if (isOn) {
                SyncProgressDialog.show(this@ProductionOrdersActivity, null)
            } else {
                SyncProgressDialog.hide()
            }
        }
        false
    }

    /**
     * Set in onCreate from the intent and read by onStart to query the department; it stays 0 only
     * when onCreate finished the activity early.
     */
    private var productionDepartmentId = 0L

    @JvmField val adapter = EventsAdapter(this)

    /**
     * Held weakly so the options menu and onResume can adjust spans without keeping the layout
     * manager alive; when get() returns null those steps are skipped.
     */
    private var layoutManagerRef: WeakReference<StaggeredGridLayoutManager> = WeakReference(null)

    /**
     * Becomes true only when the user confirms exit; onPause then clears the saved session, the
     * polling loop in onStart stops, and onResume sets it back to false.
     */
    @JvmField var paused = false

    private val mutex = Mutex()

    /**
     * Each entry removes one observer that onStart added; onStop runs and clears them, so repeated
     * start/stop cycles do not pile up observers.
     */
    private val startObserverRemovals = mutableListOf<() -> Unit>()

    /**
     * Holds the mutex for the whole playback, so a second alert waits until the first ends.
     * Completion is polled every 200 ms, and the finally block releases the player even when the
     * coroutine is cancelled during a delay.
     */
    private suspend fun playSoundAndWait(@RawRes res: Int) = mutex.withLock {
        var isPlaying = true
        MediaPlayer.create(applicationContext, res).apply {
            setOnCompletionListener {
              isPlaying = false
            }
            start()

            try {
                while (isPlaying) {
                    delay(200)

                }
            } finally {
                release()
            }
        }
    }

    private val database: AppDatabase by lazy { AppDatabase.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!checkSession()) return
        val binding = androidx.databinding.DataBindingUtil.setContentView<ProductionOrdersBinding>(this, R.layout.production_orders)
        setSupportActionBar(binding.toolbar)
        // A missing or zero extra becomes null, which closes the activity.
        val productionDepartmentId = intent.getLongExtra("production_department_id", 0L).nonZeroOrNull()
        if (productionDepartmentId == null) {
            finish()
            return
        }
        this.productionDepartmentId = productionDepartmentId

        val pref = viewModel.repository.appSettings.preferences

        val singleColumn = pref.getBoolean(SINGLE_COLUMN, false)
        val columns = if (singleColumn) {
            1
        } else {
            // Integer division of screen width by the order card size, e.g. 1080 px / 300 px gives
            // 3 columns.
            resources.displayMetrics.widthPixels / resources.getDimensionPixelSize(R.dimen.production_order_size)
        }

        val layoutManager = StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL).apply {
            // Lets the grid move items between spans to close gaps left when orders are removed.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }

        binding.ordersList.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
        }

        binding.activity = this
        binding.ordersViewModel = viewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        this.layoutManagerRef = WeakReference(layoutManager)

        // Keeps the screen on while this activity is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        var newOrdersJob: Job? = null
        // Ids from the previous emission; a list counts as new only when it holds an id not in
        // this set.
        var knownOrderIds: Set<Long> = emptySet()
        viewModel.orders.observe(this) { orders ->
            val ids = orders.map { it.itemIdCode }.toSet()
            // E.g. known {1, 2} and now {2, 3}: id 3 is unseen, so the alert starts. A list that
            // only drops ids, such as {1}, starts nothing.
            if (!knownOrderIds.containsAll(ids)) {
                // Cancels any running alert loop so only one new-orders loop runs at a time.
                newOrdersJob?.cancel()
                // Repeats the alert while new orders are still waiting
                newOrdersJob = launchInLifecycleDefault {
                    try {
                        delay(500L)
                        while (isActive) {
                            // The loop repeats while ordered items remain; once none are left,
                            // cancel() ends it on the next isActive check.
                            if (viewModel.hasOrderedItems()) {
                                playSoundAndWait(R.raw.alert_order)
                                val interval = viewModel.department.configs.value.newOrderAlertInterval()
                                // An interval of 0 means the alert plays once and stops.
                                if (interval == 0.0) return@launchInLifecycleDefault
                                // The interval is in seconds and is clamped to 0.5 s–1 h, e.g.
                                // 30.0 gives 30000 ms, 0.1 gives 500 ms and 7200.0 gives 3600000
                                // ms.
                                delay((interval * 1000).toLong().coerceIn(500L, 3_600_000L))
                            } else {
                                cancel()
                            }
                        }
                    } catch (e: CancellationException) {
                        // cancellation ends the alert
                    } catch (e: Exception) {
                        ExceptionReporter.reportError(e, e)
                    }
                }
                // Jumps to the top of the list whenever new ids appear.
                layoutManager.scrollToPosition(0)
            }
            // Updated on every emission, including ones that raise no alert.
            knownOrderIds = ids
        }

        viewModel.viewMode.observe(this) {
            // With the known ids cleared, the first non-empty list in the new view mode counts as
            // unseen and restarts the alert check. hasOrderedItems still decides whether a sound
            // plays.
            knownOrderIds = emptySet()
            layoutManager.scrollToPosition(0)
        }

        binding.ordersViewMode.apply {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setHideNotSelected(true)
            // Starts on the current view mode's ordinal, or 0 if none is set yet; the labels come
            // from a string array, so their order must match the view mode ordinals.
            setOptions(viewModel.viewMode.value?.ordinal ?: 0, resources.getStringArray(R.array.order_status).toList())
            setOnSelectionChangeListener { selected ->
                viewModel.setViewMode(selected)
            }
        }

        var noNetworkJob: Job? = null
        // Each emission refreshes the menu's network icon. A null or empty list starts the
        // no-network alert; a non-empty list after that stops it and plays the reconnect sound.
        viewModel.repository.syncUris().observe(this) { uris ->
            invalidateOptionsMenu()
            if (uris.isNullOrEmpty()) {
                // Repeated empty emissions start no second loop. The job is kept even after its
                // loop returns, so the reconnect sound still plays later.
                if (noNetworkJob == null) {
                    // Alerts repeatedly while there is no connection
                    noNetworkJob = launchInLifecycleDefault {
                        try {
                            delay(1000L)
                            // The start sound plays once, then the repeat sound plays each
                            // interval; an interval of 0 stops after the start sound.
                            playSoundAndWait(R.raw.alert_no_network_start)
                            while (isActive) {
                                val interval = viewModel.department.configs.value.noNetAlertInterval()
                                if (interval == 0.0) return@launchInLifecycleDefault
                                delay((interval * 1000).toLong().coerceIn(500L, 3_600_000L))
                                playSoundAndWait(R.raw.alert_no_network)
                            }
                        } catch (e: CancellationException) {
                            // cancellation ends the alert
                        } catch (e: Exception) {
                            CrashReporter.instance().recordException(e)
                        }
                    }
                }
            } else if (noNetworkJob != null) {
                // Only a change out of the no-network state plays the reconnect sound. The first
                // non-empty list after opening does not, because the job starts null.
                noNetworkJob?.cancel()
                noNetworkJob = null
                launchInLifecycleDefault {
                    playSoundAndWait(R.raw.alert_reconnected)
                }
            }
        }

        // The first working time only gets recorded; only a later, different value triggers the
        // restart.
        var lastWorkingTime: Any? = null
        viewModel.department.workingTime.observeNonNull(this) { workingTime ->
            val previous = lastWorkingTime
            lastWorkingTime = workingTime
            if (previous != null && previous != workingTime) {
                // The working day changed, so the app restarts itself
                launchInLifecycleDefault {
                    // Waits 2 s, then logs the event, saves the session, logs out and restarts.
                    delay(2000L)
                    val analytics = AnalyticsProvider.get()
                    val bundle = Bundle()
                    bundle.putLong("wt_start", workingTime?.start ?: 0L)
                    bundle.putLong("wt_end", workingTime?.end ?: 0L)
                    bundle.putLong("department", viewModel.department.departments.value?.id ?: 0L)
                    bundle.putLong("user_id", viewModel.repository.userId)
                    bundle.putString("user_name", viewModel.repository.userProfile().value?.profile?.name ?: "-")
                    bundle.putLong("app_vc", 1930L)
                    analytics.logEvent("self_restart_department", bundle)
                    // Saves the current department so the next session can return to it, with the
                    // position reset.
                    viewModel.repository.sessionSettings().apply {
                        lastDepartment = viewModel.department.departments.value?.id ?: 0L
                        lastPos = 0L
                    }
                    // join() waits for the logout on the IO dispatcher to finish before the
                    // restart.
                    launchIo { viewModel.repository.logout(true) }.join()
                    restartApp(this@ProductionOrdersActivity, "working day changed prod-department", false)
                }
            }
        }

        checkForUpdates()
    }

    /**
     * Asks before leaving and does not call super, so back exits only through Yes. Yes sets
     * paused, which makes onPause clear the saved session.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setMessage(R.string.confirm_exit)
            .setPositiveButton(R.string.yes) { _, _ ->
                paused = true
                finish()
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    override fun release() {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The fixed cloud sync host is removed first. No other URI shows the cloud icon; any
     * private-network URI among the rest shows the local-network icon; otherwise the item is
     * hidden.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val menuItem = menu?.findItem(R.id.local_network)
        if (menuItem != null) {
            val networks = (viewModel.repository.syncUris().value ?: emptyList()).toMutableList()
            val cloudHost = Uri.parse("wss://api.sync-service.example/sync").host
            networks.removeAll { network ->
                network.host == cloudHost
            }
            if (networks.isEmpty()) {
                menuItem.setIcon(R.drawable.ic_cloud)
                menuItem.isVisible = true
            } else if (networks.any { network -> network.isLocalNetwork() }) {
                menuItem.setIcon(R.drawable.ic_local_network)
                menuItem.isVisible = true
            } else {
                menuItem.isVisible = false
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.orders_view -> {
                val singleColumn = viewModel.repository.appSettings.preferences.getBoolean(SINGLE_COLUMN, false)
                viewModel.repository.appSettings.preferences.edit().putBoolean(SINGLE_COLUMN, !singleColumn).apply()
                layoutManagerRef.get()?.apply {
                    // singleColumn holds the setting before the toggle, so a switch from single
                    // column restores the width-based count and a switch from multiple columns
                    // sets 1.
                    val columns = if (singleColumn) {
                        resources.displayMetrics.widthPixels / resources.getDimensionPixelSize(R.dimen.production_order_size)
                    } else {
                        1
                    }
                    spanCount = columns
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemClick(view: View, item: UniqueItem) {
    }

    override fun onAcceptAll(item: DepartmentOrdersGroup) {
        // Collects only ORDERED orders and moves them all to the next status, which is worked out
        // from the first one's id; an empty selection does nothing.
        val ordered = item.orders.value?.filter { order -> order.status == OrderStatus.ORDERED }?.nonEmptyOrNull()
        if (ordered != null) {
            launchInLifecycleAuto {
                ReceiptOrderManager.changeOrdersStatus(
                    viewModel.department,
                    ordered,
                    viewModel.department.nextOrderStatus(ordered.first().id, OrderStatus.ORDERED)
                )
            }
        }
    }

    override fun onReadyAll(item: DepartmentOrdersGroup) {
        // Same as onAcceptAll, but for orders in PREPARING.
        val confirmed = item.orders.value?.filter { order -> order.status == OrderStatus.PREPARING }?.nonEmptyOrNull()
        if (confirmed != null) {
            launchInLifecycleAuto {
                ReceiptOrderManager.changeOrdersStatus(
                    viewModel.department,
                    confirmed,
                    viewModel.department.nextOrderStatus(confirmed.first().id, OrderStatus.PREPARING)
                )
            }
        }
    }

    override fun onCancelAll(item: DepartmentOrdersGroup) {
        // Opens a text prompt, and the entered reason goes to OrderCancelAction for this group.
        TextInputDialog(this@ProductionOrdersActivity, R.string.cancel_confirm, R.string.type_reason, InputType.TYPE_CLASS_TEXT) { reason ->
            OrderCancelAction(0, item, this)(reason)
        }
    }

    override fun onStart() {
        super.onStart()
        // Without a nonzero restaurant_id extra the activity closes before any wiring.
        val restaurantId = intent.getLongExtra("restaurant_id", 0L).nonZeroOrNull() ?: run {
            finish()
            return
        }

        val departmentId = productionDepartmentId
        val department = viewModel.department
        // Clears every pending main-handler callback, including the delayed unsubscribe posted by
        // onStop, so returning within ten minutes keeps the current subscriptions.
        ReceiptOrderManager.mainHandler.removeCallbacksAndMessages(null)
        if (Build.VERSION.SDK_INT >= 26) {
            BackgroundSyncService.stop(department.context)
        }
        // Loads this department by id, tied to the ProductionDepartment table, with localized
        // values.
        val productionDepartment = QueryLiveData.create(
            10L,
            { db: AppDatabase -> db.productionDepartmentDao().getById(departmentId) },
            department.appDatabase,
            arrayOf("ProductionDepartment")
        ).localize(department.appDatabase)
        val departments = department.departments
        // Combines with working time but keeps only the department, so departments emits again
        // when working time changes.
        departments.addSourceWithMapper(combineLatest(department.workingTime, productionDepartment) { _, current -> current }) { it }
        launchIo { department.loadRestaurant(restaurantId) }

        var subscribed = false
        var lastKey: Any? = null
        val items = departments.switchMap { current -> department.itemsOf(current) }
        // Builds a key from department id, items and configs. The first call always updates
        // subscriptions; later calls update only when the key differs, so repeated equal emissions
        // cause no work.
        val onSourcesChanged = { current: ProductionDepartment?, currentItems: Any?, currentConfigs: Any? ->
            val key = Triple(current?.id, currentItems, currentConfigs)
            if (!subscribed || key != lastKey) {
                subscribed = true
                lastKey = key
                department.updateSubscriptions(restaurantId, current, currentItems, currentConfigs)
            }
        }
        val configs = department.configs
        // Last value from each source, so a change in any one of them is passed on together with
        // the latest values of the other two.
        var latestDepartment: ProductionDepartment? = null
        var latestItems: Any? = null
        var latestConfigs: Any? = null
        val departmentsObserver = Observer<ProductionDepartment?> { value ->
            latestDepartment = value
            onSourcesChanged(latestDepartment, latestItems, latestConfigs)
        }
        departments.observe(this, departmentsObserver)
        val itemsObserver = Observer<Any?> { value ->
            latestItems = value
            onSourcesChanged(latestDepartment, latestItems, latestConfigs)
        }
        items.observe(this, itemsObserver)
        // Queued for removal in onStop; the configs observer is removed there through
        // removeObservers(this).
        startObserverRemovals += { departments.removeObserver(departmentsObserver) }
        startObserverRemovals += { items.removeObserver(itemsObserver) }
        configs.observe(this) { value ->
            latestConfigs = value
            onSourcesChanged(latestDepartment, latestItems, latestConfigs)
        }
        // Config rows are keyed by their config field; for duplicate keys, associateBy keeps the
        // last row.
        configs.addSourceWithMapper(department.appDatabase.getRestaurantConfigByIdLiveData(restaurantId).distinctUntilChanged()) { list -> list.associateBy { it.config } }
        department.txtConfigs.setSource(
            department.appDatabase.restaurantConfigTxtDao().getByRestaurantIdLiveData(restaurantId).distinctUntilChanged().toConfigMap()
        )

        val identificationLogEnabled = viewModel.department.configs.value.isIdentificationLogEnabled()
        viewModel.repository.initialize(restaurantId, false, identificationLogEnabled)

        launchInLifecycleDefault {
            // Sets up table observation and then sleeps an hour before setting it up again; the
            // loop ends when paused is set or the lifecycle scope is cancelled.
            while (isActive && !paused) {
                pollingJob.value.observeTables(100L, { viewModel.department.refresh(restaurantId) }, database, arrayOf("ProductionDepartment"))

                delay(3_600_000L)
            }
        }
        try {
            // An empty observer keeps the configs LiveData active while started.
            viewModel.department.configs.observe(this, Observer { })
        } catch (ex: Exception) {
            CrashReporter.instance().recordException(ex)
        }
        CrashReporter.instance().log("open PD")
        CrashReporter.instance().setCustomKey("restaurantId", java.lang.Long.toString(restaurantId))
    }

    override fun onPause() {
        super.onPause()
        // After a confirmed exit, employee, department and position are cleared; otherwise the
        // current department is saved so it can be reopened.
        if (paused) {
            viewModel.repository.sessionSettings().apply {
                lastEmployee = 0L
                lastDepartment = 0L
                lastPos = 0L
            }
        } else {
            viewModel.repository.sessionSettings().apply {
                lastDepartment = viewModel.department.departments.value?.id ?: 0L
                lastPos = 0L
            }
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
        layoutManagerRef.get()?.apply {
            // Makes the grid recompute span assignments on return.
            invalidateSpanAssignments()
        }
    }

    override fun onStop() {
        super.onStop()
        // Subscriptions are captured now and unsubscribed after 600000 ms, that is 10 minutes,
        // unless onStart clears the handler before then.
        pollingJob.value.stopObserving()
        val department = viewModel.department
        val context = applicationContext
        val subscriptions = department.subscriptions
        ReceiptOrderManager.mainHandler.postDelayed({ department.unsubscribe(context, subscriptions) }, 600_000L)
        viewModel.department.configs.removeObservers(this)
        // Runs each removal queued by onStart, then empties the list for the next start.
        startObserverRemovals.forEach { it() }
        startObserverRemovals.clear()
        viewModel.repository.cleanup()
    }

    companion object {
        const val ZERO = 0

        /**
         * Preference key for the single-column toggle, read in onCreate and flipped from the
         * options menu.
         */
        private const val SINGLE_COLUMN = "productionOrdersSingleColumn"

    }

}
