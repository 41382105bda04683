/*
 * Drives the POS orders screen and runs its fiscal integrity check. Sync state, sync progress,
 * warehouse title, subscription and QR orders are LiveData derived from the order view model's
 * current POS. The integrity loop asks the fiscal printer for its daily total, adds the last
 * logged fiscal_align offset, and publishes a FiscalIntegrityError when the result is 1.0 or more
 * away from the expected total. The nested callable classes wrap the suspend loops so they can be
 * launched as jobs. The companion posts the last sync marker of a scope.
 */
package app.orders

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.crash.CrashReporter
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.pos.ui.PosRestaurantMapper
import mk.ebar.management.data.model.Subscription
import app.printer.ReadLastReceipt
import app.printer.FiscalDailyTotals
import app.printer.FiscalDeviceSession
import app.printer.FiscalPrinter
import app.printer.ReadDeviceState
import app.receipt3.PosViewModel
import app.printing.TimedRequestRunner
import app.query.graph.Scope
import app.util2.combineThree
import app.util2.filter
import app.util2.mapLiveData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import mk.ebar.management.App
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.PosEvent
import mk.ebar.management.data.model.localize
import pos.ui.ProductionDepartmentMapper
import pos.ui.ReceiptsLiveDataMapper

class PosOrdersViewModel(pos: OrderViewModel, repo: RestaurantSyncController) :
    PosViewModel(pos, repo) {

    /**
     * Changed only through incrementCounter; as an input of fiscalCheckStatus, each bump makes the
     * fiscal check chain re-evaluate.
     */
    val refreshCounter = MutableLiveData<Int>(0)

    fun incrementCounter() {
        // A null value is treated as 0, so a bump from a cleared counter gives 1.
        refreshCounter.apply {
            value = (value ?: 0) + 1
        }
    }

    /**
     * Combines the peripheral terminal, the auto-logout flag and the pending-logout state into one
     * value through StatusColorMapper; the screen reads it as posNameColor.
     */
    val syncState = combineThree(
        pos.peripheralTerminal,
        pos.autoLogoutEnabled,
        pos.logoutPendingLive,
        StatusColorMapper()
    )

    /**
     * distinctUntilChanged drops repeated mapper results, so IntegrityInitHandler only sees a new
     * value when the POS, restaurant configs or refresh count produce a different one.
     */
    val fiscalCheckStatus = combineThree(
        pos.pos,
        pos.restaurantConfigs,
        refreshCounter,
        ProductionDepartmentMapper(0, repo)
    )
        .distinctUntilChanged()
        .mapLiveData(IntegrityInitHandler(repo, pos, this))

    var receiptPrinter: Job? = null

    /** Logs a fiscal command as this POS's event (fiscal_align: the offset the integrity check adds to the printer's total). */
    fun sendFiscalCommand(content: Any?, name: String) = app.util2.launchOnIo { getDatabase().posEventDao().logPosEvent(repository.deviceKey, orderViewModel.activePosId, name, content) }

    /**
     * Holds the last outcome of fiscalTotalCoroutine and is mirrored into the LiveData passed to
     * it. Null means either no mismatch or no fiscal total to compare yet.
     */
    var integrityResult: FiscalIntegrityError? = null

    /**
     * Every path that finishes returns true. Exceptions from reportDailyTotals, from the database,
     * or from the device-state fallback propagate to the caller.
     */
    suspend fun fiscalTotalCoroutine(
        fiscalUrl: String,
        total: Double,
        repo: RestaurantSyncController,
        pos: OrderViewModel,
        integrityResultLive: MediatorLiveData<FiscalIntegrityError?>
    ): Boolean {

        val totals = FiscalPrinter.reportDailyTotals(
            App.context,
            fiscalUrl
        ) as FiscalDailyTotals

        // A zero daily total is treated as nothing to compare yet, so any earlier error is
        // cleared.
        if (totals.total == 0.0) {
            integrityResult = null
            integrityResultLive.value = null
            return true
        }

        val lastEvent: PosEvent? =
            getDatabase().posEventDao().getLastPosEvent(repo.deviceKey, pos.activePosId, "fiscal_align")

        // Example: with no fiscal_align event the offset is 0. A printer total of 1200.0 and a
        // last offset of 300.0 give 1500.0, which matches an expected total of 1500.0.
        val alignedTotal = (lastEvent?.contentAsDouble ?: 0.0) + totals.total

        Log.d("IntegrityCheck", "Total: $total. Fiscal total: $totals. Aligned total: $alignedTotal")

        // Differences under 1.0 are tolerated. For example, an expected 1500.0 against an aligned
        // 1499.5 passes, while 1499.0 fails.
        if (Math.abs(total - alignedTotal) >= 1.0) {

            // If reading the last receipt throws, a second session reads the device state instead.
            // Only its text is kept, as DocNum, or "-" when the state is null.
            val lastReceipt: Map<*, *>? = try {
                FiscalDeviceSession(Uri.parse(fiscalUrl))
                    .useDevice(App.context, ReadLastReceipt(0)) as Map<*, *>?
            } catch (e: Exception) {
                val docNum: String? = FiscalDeviceSession(Uri.parse(fiscalUrl))
                    .useDevice(App.context, ReadDeviceState())?.toString()
                mapOf("DocNum" to (docNum ?: "-"))
            }

            Log.d("IntegrityCheck", "Last receipt: $lastReceipt")

            // The error keeps the expected total and the raw printer total, not the aligned one,
            // plus the last receipt map, which is empty when none was read.
            integrityResult = FiscalIntegrityError(
                total,
                totals.total,
                (lastReceipt ?: mapOf<String, String>()) as Map<String, String>,
                false
            )
            integrityResultLive.value = integrityResult

        } else {
            integrityResult = null
            integrityResultLive.value = null
            return true
        }

        return true
    }

    /**
     * Keeps trying until an attempt returns a non-null result or the scope stops being active.
     * Each attempt runs through TimedRequestRunner with 60000 ms, and a null result is logged and
     * followed by a 5-second pause.
     */
    suspend fun integrityCheckLoop(
        scope: CoroutineScope,
        s: String,
        integrityResultLive: MediatorLiveData<FiscalIntegrityError?>,
        repo: RestaurantSyncController,
        pos: OrderViewModel,
        total: Double
    ) {
        while (scope.isActive) {
            Log.d("IntegrityCheck", "Checking fiscal total...")
            val result = TimedRequestRunner.run(
                scope, s, 60000L
            ) { fiscalTotalCoroutine(s, total, repo, pos, integrityResultLive) }
            if (result != null) return
            Log.d("IntegrityCheck", "Fiscal total failed")
            delay(5000)
        }
    }

    /**
     * Maps the POS to a restaurant id with PosRestaurantMapper(1) and follows that restaurant's
     * localized name. The cast requires the mapper to yield a non-null Long.
     */
    val warehouseTitle: LiveData<String> = pos.pos.map(PosRestaurantMapper(1))
        .distinctUntilChanged().switchMap { id -> getDatabase().restaurantDao().getByIdLiveData(id as Long).localize(getDatabase()).map { it.localizedName } }

    /** The POS's restaurant's subscription (FiscalPrintingLambda kind 1 tells a restaurant without one). */
    val subscription: LiveData<Subscription> = pos.pos.map(PosRestaurantMapper(0))
        .distinctUntilChanged().switchMap { id -> (id as Long?)?.let { getDatabase().restaurantDao().getByIdLiveData(it).map { it.subscription } } }.distinctUntilChanged()

    val syncProgress: LiveData<Float>

    /**
     * The progress source passes through PosSyncFilter, which accepts only non-null POS values,
     * and each accepted POS is mapped by one shared PosLiveDataMapper.
     */
    init {
        val filteredPos = pos.pos.filter(PosSyncFilter())
        val progressMapper = PosLiveDataMapper(repo, pos)
        syncProgress = filteredPos.switchMap { progressMapper(it) }
    }

    // The names the POS screen's binding reads.
    val rfidManager get() = repository.rfidManager
    val posNameColor get() = syncState
    val progressA get() = syncProgress

    /** The receipts scope's own sync progress of the POS's sync device (-1 without a POS). */
    val progressB: LiveData<Float> = pos.pos.switchMap { p ->
        if (p == null) MutableLiveData(-1f)
        else ReceiptsSyncProgressLiveData(repo, repo.deviceUuid ?: p.resolveDeviceUuid(pos), p.restaurantId)
    }

    /** The POS's QR orders of the day. */
    @Suppress("UNCHECKED_CAST")
    val qrOrders: LiveData<List<*>> = pos.pos.map { it?.id }.switchMap { ReceiptsLiveDataMapper(this, 1)(it) as LiveData<List<*>> }

    /** integrityCheckLoop as the job IntegrityTotalHandler launches (the trailing continuation is the first commit's). */
    class IntegrityCheckLoop(
        private val tag: String,
        private val host: PosOrdersViewModel,
        private val liveData: MediatorLiveData<FiscalIntegrityError?>,
        private val source: RestaurantSyncController,
        private val presenter: OrderViewModel,
        private val total: Double,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Delegates to the host's integrityCheckLoop with the scope the job runs in; the
         * continuation argument plays no part.
         */
        override suspend fun invoke(scope: CoroutineScope) = host.integrityCheckLoop(scope, tag, liveData, source, presenter, total)
    }

    /** orderSyncCoroutine as the job PosHandler launches (the trailing continuation is the first commit's). */
    class OrderSyncCoroutine(private val repo: RestaurantSyncController, private val deviceUuid: String, private val scope: Scope, private val pos: Pos,
        private val result: MutableLiveData<Long>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * this.scope is the stored Scope, not the coroutine scope parameter, which this call does
         * not use.
         */
        override suspend fun invoke(scope: CoroutineScope) = orderSyncCoroutine(repo, deviceUuid, this.scope, pos, result)
    }

    companion object {
        const val version: Int = 0
        const val defaultValue: Int = 0

        /**
         * Looks up the device's scope id, then posts the last-sync value for the given scope depth
         * and restaurant. Any exception is reported to the crash reporter and posted as -1, so
         * observers get -1 rather than no value.
         */
        suspend fun orderSyncCoroutine(
            repo: RestaurantSyncController,
            deviceUuid: String,
            scope: Scope,
            pos: Pos,
            result: MutableLiveData<Long>
        ) {
            try {
                val scopeId: Long = repo.components.ralveNor.syncManager.syncMetaDao.deviceId(deviceUuid)
                val count: Long = repo.components.ralveNor.syncManager.syncDao
                    .lastSync(scopeId, scope.depth, pos.restaurantId)
                result.postValue(count)
            } catch (e: Exception) {
                CrashReporter.getInstance().report(e)
                e.printStackTrace()
                result.postValue(-1L)
            }
        }

        init {
            LinkedHashMap<Any, Any>()
        }
    }
}

/** Only a loaded POS has a sync progress to follow. */
class PosSyncFilter : (Pos?) -> Boolean {
    override fun invoke(pos: Pos?) = pos != null
}
