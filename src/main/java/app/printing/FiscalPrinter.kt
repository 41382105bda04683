/*
 * Prints receipts marked TO_BE_PRINTED on the fiscal printer set on their table's POS. start()
 * registers the observer on the Receipt table, and each change reaches fiscalWorker, which calls
 * printReceipt. printReceipt loads the full receipt, finds the printer URL and runs
 * FiscalReceiptPrint under a 60-second timeout. When that fails, the status goes back to
 * TO_BE_PRINTED and the call waits ten seconds before returning. Errors from device commands go
 * through handleError, which reports them and shows a toast.
 */
package app.printing

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.room.Room
import kotlinx.coroutines.Job
import app.analytics.AnalyticsProvider
import app.crash.CrashReporter
import app.pos.RepositoryProvider
import app.pos.RestaurantSyncController
import app.printer.FiscalDeviceSession
import app.printer.ReadDateRangeReport
import app.receipt3.LazyRefreshObserver
import app.util2.AppUtils
import java.util.Date
import kotlinx.coroutines.delay
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType

private const val TAG = "FiscalPrintingService"

class FiscalPrinter(val context: Context, val lifecycleOwner: LifecycleOwner, val repository: RestaurantSyncController) {

    /** The worker of the POS service: its lifecycle, and the session's sync controller. */
    constructor(service: BaseLifecycleService) : this(service, service, RepositoryProvider.getRepository(service))

    var isRunning = false
    var job: Job? = null

    /** Watches this terminal's receipts waiting for the fiscal printer. */
    val observer get() = fiscalWorker.value

    /**
     * Registers FiscalPrintingLambda(this, 0) for changes to the "Receipt" table, passing 300L;
     * call it only after construction, when fiscalWorker exists.
     */
    fun start() {
        isRunning = true
        observer.observeTables(300L, FiscalPrintingLambda(this, 0), database, "Receipt")
    }

    /**
     * Id of the receipt last taken for printing; it starts at 0, so a first receipt with id 0 is
     * also reported as a double.
     */
    private var lastReceiptId = 0L
    private var scheduled = false
    private var printJob: Job? = null

    private val databaseLazy by lazy {
        Room.databaseBuilder(context, AppDatabase::class.java, context.getString(R.string.database_name))
            .build()
    }

    /**
     * Without this name, the property getter and getDatabase() would both compile to the same JVM
     * method signature.
     */
    @get:JvmName("databaseValue")
    val database: AppDatabase
        get() = repository.components.database

    fun getDatabase(): AppDatabase = database

    suspend fun printReceipt(receipt: Receipt): Boolean {
        Log.i(TAG, "onChange Receipt: $receipt")
        // Any other status returns false, which fiscalWorker counts as an error.
        if (receipt.fiscalPrintStatus != PrintStatus.TO_BE_PRINTED) {
            //Don't print
            Log.i(TAG, "Receipt Print status: ${receipt.fiscalPrintStatus}")
            return false
        }
        val receiptId = receipt.id
        // A repeat is only reported; printing still goes ahead.
        if (lastReceiptId == receiptId) CrashReporter.instance().record(Exception("Double Receipt Printing $receiptId"))
        lastReceiptId = receiptId
        // A failed or null load waits ten seconds and returns false without touching the print
        // status.
        val recursiveReceipt = try {
            database.receiptDao().getByIdRecursive(database, receiptId)
                ?: throw Exception("Ca not retrieve receipt data")
        } catch (error: Exception) {
            Log.w(TAG, "Print failed: ${error.message}")
            error.printStackTrace()
            delay(10000)
            return false
        }
        try {
            try {
                val table = recursiveReceipt.table ?: throw Exception("Can not get receipt's table")
                // A missing POS or printer URL returns false at once, with no status reset and no
                // delay.
                val endPoint = database.posDao().getById(table.posId)?.fiscalPrinterUrl ?: return false
                Log.i(TAG, "Printer: $endPoint")
                // A null result becomes false; a non-Boolean result throws ClassCastException,
                // which the catch below handles like a print failure.
                return runWithTimeout(endPoint, 60000L, FiscalReceiptPrint(recursiveReceipt, table, endPoint, receiptId)) as Boolean? ?: false
            } catch (error: Exception) {
                Log.w(TAG, "Print failed: ${error.message}")
                error.printStackTrace()
                // Resetting to TO_BE_PRINTED lets a later table change retry the receipt; the
                // ten-second delay spaces those retries.
                repository.setFiscalPrintStatus(receiptId, recursiveReceipt.fiscalPrintStatus, PrintStatus.TO_BE_PRINTED)
                delay(10000)
            }
            return false
        } finally {
            Log.i(TAG, "Print Job Exit")
        }
    }

    suspend fun runCommand(command: FiscalAction, printerUrl: String, onResult: Function1<Any?, Any?>): Any? {
        return runWithTimeout(printerUrl, 60000L, FiscalActionRun(command, onResult, false))
    }

    /**
     * The POS event is logged only if a POS matches repository.label as terminal UUID. The toast
     * is posted to the main thread because callers may run on a background coroutine. Returns the
     * message, which may be null.
     */
    fun handleError(error: Exception, context: Context, printerUrl: String): String? {
        CrashReporter.instance().record(error)
        database.posDao().getByTerminalUUID(repository.label).firstOrNull()?.let { pos ->
            database.posEventDao().logPosEvent(repository.label, pos.id, "error", mapOf("printer" to printerUrl, "error" to error.message))
        }
        AppUtils.launchOnMain {
            Toast.makeText(context, context.getString(R.string.error_printing, error.message), Toast.LENGTH_LONG).show()
        }
        return error.message
    }

    /**
     * Same flow as dailyClosure, but the report's result is discarded and errors return nothing.
     */
    suspend fun periodicReport(context: Context, printerUrl: String, from: Date, to: Date, detailed: Boolean) {
        try {
            AnalyticsProvider.firebase().logEvent("fiscal_periodic_report", Bundle().apply {
                putLong("printer", printerUrl.hashCode().toLong())
            })
            FiscalDeviceSession(Uri.parse(printerUrl)).useDevice(context, ReadDateRangeReport(detailed, from, to))
        } catch (error: Exception) {
            handleError(error, context, printerUrl)
        }
    }

    val statusData = MutableLiveData<FiscalActionStatus?>()

    /** The restaurant's settings, loaded by ConfigLoadLambda. */
    var pendingValue: Map<RestaurantConfigType, RestaurantConfig> = emptyMap()

    val pollIntervalMillis: Long = 30_000

    var currentItems: Any = emptyList<Any>()

    /**
     * Cancels any pending printJob before and after printing, and returns true only when
     * printReceipt succeeded.
     */
    val fiscalWorker = LazyRefreshObserver<Receipt>(lifecycleOwner, false, "fiscal") { receipt ->
        printJob?.cancel()
        val error: Boolean = !printReceipt(receipt)
        printJob?.cancel()
        if (scheduled) printJob = AppUtils.launchInLifecycleDefault(lifecycleOwner) { scheduled = error }
        return@LazyRefreshObserver !error
    }

}
