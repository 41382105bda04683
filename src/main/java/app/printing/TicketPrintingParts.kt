package app.printing

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.InvalidationTracker
import app.crash.CrashReporter
import app.pos.BaseRepository
import app.pos.SetPrintStatusJob
import app.receipt3.DatabaseRefreshObserver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.printTicketOrdinalNumEnabled
import mk.ebar.management.data.model.shouldPrintTimeStampOnOrders

internal fun crashReporter(): CrashReporter = CrashReporter.getInstance()

/** The value a LiveData holds now. */
fun <T> LiveData<T>.current(): T? = value

/** Moves a receipt's print status from one value to the next (logged as a receipt event). */
suspend fun BaseRepository.updatePrintStatus(receiptId: Long, from: PrintStatus, to: PrintStatus) =
    SetPrintStatusJob(container, receiptId, to, from).invoke()

@Suppress("UNCHECKED_CAST")
fun <T> DatabaseRefreshObserver<T>.observeTables(debounceMillis: Long, mapper: (Any?) -> Any?, database: AppDatabase, vararg tables: String) =
    observeTables(debounceMillis, { db: AppDatabase -> mapper(db) as T? }, database, arrayOf(*tables))

/** Calls its action, at most once per delay, after the watched tables change. */
class TableWatcher {
    private var database: AppDatabase? = null
    private var tableObserver: InvalidationTracker.Observer? = null
    private val handler = Handler(Looper.getMainLooper())

    fun start(delayMillis: Long, action: (AppDatabase) -> Unit, database: AppDatabase, tables: Array<String>) {
        stop()
        val run = Runnable { action(database) }
        val observer = object : InvalidationTracker.Observer(tables) {
            override fun onInvalidated(tables: Set<String>) {
                handler.removeCallbacks(run)
                handler.postDelayed(run, delayMillis)
            }
        }
        database.invalidationTracker.addObserver(observer)
        this.database = database
        tableObserver = observer
    }

    fun stop() {
        tableObserver?.let { database?.invalidationTracker?.removeObserver(it) }
        tableObserver = null
        handler.removeCallbacksAndMessages(null)
    }
}

/** Kind 0: orders changed, so the service's queries run again. */
class OrdersChangedAction(private val service: TicketPrintingService, private val kind: Int) : (AppDatabase) -> Unit {
    override fun invoke(database: AppDatabase) = service.refresh()
}

/** Kind 0: receipts changed, so the service's queries run again. */
class ReceiptsChangedAction(private val service: TicketPrintingService, private val kind: Int) : (AppDatabase) -> Unit {
    override fun invoke(database: AppDatabase) = service.refresh()
}

/**
 * The terminal's departments changed. The first list sets up the restaurant's settings and the
 * table observers; later ones only run the queries again.
 */
class PrintersChangedHandler(private val databaseTriggered: Ref.BooleanRef, private val service: TicketPrintingService) : (Any?) -> Unit {
    override fun invoke(printers: Any?) {
        if (databaseTriggered.element) {
            service.refresh()
            return
        }
        databaseTriggered.element = true
        val session = service.session
        service.statusStore.configs.setSource(session.getRestaurantConfigs(session.settings.restaurantId))
        val ticketConfig = TicketPrintConfigObserver(Ref.BooleanRef(), service)
        service.statusStore.restaurantConfig.observe(service, Observer { ticketConfig(it) })
        RoutingHandler(service, 0).invoke(service.workingTime.value)
    }
}

/** Logs each change of the sync connection, keeping the last state per kind. */
class ConnectionStateObserver(private val kind: Int, private val states: MutableMap<Int, Any?>, private val ralveNor: Any?) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if (states.put(kind, state) != state) Log.i("TicketPrintingService", "Sync connection: $state")
    }
}

/** A print request from an intent: one receipt on the given printer. */
class PrintReceiptTask(private val service: TicketPrintingService, private val printerUrl: String, private val receiptId: Long) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            service.printOne(printerUrl, receiptId)
        } catch (e: Exception) {
            Log.w("TicketPrintingService", "Print failed: ${e.message}")
            crashReporter().recordException(e)
        }
    }
}

fun mk.ebar.management.data.model.ProductionDepartment.getLocalizedName(): String = localizedName

fun printTicketOrdinalNumEnabled(configs: Map<RestaurantConfigType, RestaurantConfig>?) = configs.printTicketOrdinalNumEnabled()

fun shouldPrintTimeStampOnOrders(configs: Map<RestaurantConfigType, RestaurantConfig>?) = configs.shouldPrintTimeStampOnOrders()

fun mk.ebar.management.data.model.RestaurantTable.getDisplayName(): String = displayName

fun mk.ebar.management.data.model.Profile.getShorterName(): String? = shorterName

/** The receipt id and fiscal document number FiscalDocNumberSaver stored under the key's suffix, in that order. */
fun app.database.AppSettings.getCounterPair(suffix: String): List<Long?> = lastFiscalDocNumbers(suffix)

object NumberUtils {
    fun parseLongOrNull(text: String?): Long? = text?.trim()?.toLongOrNull()
}

fun mk.ebar.management.data.model.Pos.getLocalizedName(): String = localizedName

object StringHelper {
    /** The value between the two marks, e.g. '12'. */
    fun wrap(value: Any?, prefix: String, suffix: String): String = "$prefix$value$suffix"
}

/** A sales point's id, for the analytics list of updated sales points. */
class PosIdMapper(private val kind: Int) : (mk.ebar.management.data.model.Pos) -> CharSequence {
    override fun invoke(pos: mk.ebar.management.data.model.Pos): CharSequence = pos.id.toString()
}

/** A sales point's name, for the same list. */
class PosNameMapper : (mk.ebar.management.data.model.Pos) -> CharSequence {
    override fun invoke(pos: mk.ebar.management.data.model.Pos): CharSequence = pos.localizedName
}
