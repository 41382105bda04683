package app.printing

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pos.Repository
import app.pos.RestaurantSyncController
import app.pos.WorkingTimeViewModel
import app.receipt3.LazyRefreshObserver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.App
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.PrintReceiptOrders
import mk.ebar.management.data.model.PrintReceiptSell
import mk.ebar.management.data.model.ProductionOrderDetails
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.shouldPrintTimeStampOnReceipt
import mk.ebar.management.data.model.localizeList

/**
 * The ticket printing service. While started it watches this terminal's receipts and orders and
 * prints kitchen tickets per production department, sales-point receipts and non-fiscal receipts
 * on their printers (TicketPrinter). It lives on the application context with a lifecycle of its
 * own; the companion starts, stops and restarts the one instance, and a print request comes as an
 * intent (action PRINT_RECEIPT, receiptId, printerUrl).
 */
class TicketPrintingService(context: Context) : TicketPrintingBaseService(context) {

    enum class Action { PRINT_RECEIPT }

    /** The session's sync controller, built from this service when no screen has built it yet. */
    val session: RestaurantSyncController get() = ContextAction(this, 0).invoke() as RestaurantSyncController

    val deviceUuid: String get() = session.terminalUuid

    fun getDatabase(): AppDatabase = session.components.database

    fun database(): AppDatabase = getDatabase()

    /** The database the print tasks load receipts from. */
    val repository: AppDatabase get() = getDatabase()

    /** The restaurant's settings and the print status updates. */
    val statusStore by lazy { Repository(this, session) }

    fun getRestaurantRepository(): Repository = statusStore

    fun getRepository(): TicketPrintingService = this

    fun state(): TicketPrintingService = this

    /** This terminal's production departments and sales points; a change restarts the watchers. */
    val printers: LiveData<*> by lazy { getDatabase().productionDepartmentDao().getByTerminalUUIDLiveData(deviceUuid) }
    val network get() = this
    val sync get() = this
    val ralveNor get() = session.components.ralveNor

    /** The working day; its change re-registers the table observers (TicketRefreshLoop). */
    val workingTime = WorkingTimeViewModel()
    val connectionState = MutableLiveData<Any?>()

    var running = false
    val refreshInterval = 60_000L

    val ordersWatcher = TableWatcher()
    val receiptsWatcher = TableWatcher()
    val statusWatcher = TableWatcher()

    /** Kitchen tickets: receipts with orders for this terminal's departments not yet printed. */
    val receiptObserver = LazyRefreshObserver<List<PrintReceiptOrders>>(this, false, "tickets") {
        printOrders(it)
        true
    }

    /** Invoices and credit receipts printed on the sales point's printer. */
    val nonFiscalObserver = LazyRefreshObserver<Receipt>(this, false, "non-fiscal") {
        printReceiptWorker(it)
        true
    }

    /** Sales-point receipts: new orders printed on the sales point's ticket printer. */
    val observer = LazyRefreshObserver<List<PrintReceiptSell>>(this, false, "pos-receipts") {
        printSells(it)
        true
    }

    fun enableTicketPrinting() {
        observer.value.observeTables(300L, PosPrintingLambda(this, 0), getDatabase(), "Receipt", "Order", "OrderItem")
    }

    /** Runs the sales-point receipts query again while the restaurant prints them (TICKET_PRINT_POS). */
    fun refresh() {
        if (statusStore.restaurantConfig.current()?.get(RestaurantConfigType.TICKET_PRINT_POS)?.boolean() == true) {
            enableTicketPrinting()
        }
    }

    suspend fun printOrders(orders: List<PrintReceiptOrders>) {
        val db = getDatabase()
        // Departments that share a printer print one ticket together.
        val byPrinter = db.productionDepartmentDao().getByTerminalUUID(deviceUuid).localizeList(db)
            .filter { !it.printerUrl.isNullOrBlank() }.groupBy { it.printerUrl!! }
        for (receipt in orders) {
            val details = db.orderDao().getByReceiptRecursiveForProdPrinting(db, receipt.receiptId, deviceUuid)
            for ((printerUrl, departments) in byPrinter) {
                val ids = departments.map { it.id }.toSet()
                val depOrders = details.mapNotNull { d ->
                    d.items.filter { it.productionDepartmentId in ids && it.ticketPrintStatus != mk.ebar.management.data.model.PrintStatus.PRINTED }
                        .takeIf { it.isNotEmpty() }?.let { items -> d.copy(quantity = d.quantity).also { it.items = items } }
                }
                if (depOrders.isEmpty()) continue
                printProduction(printerUrl, orders, Pair(departments, depOrders), departments, departments,
                    departments.first(), this, receipt)
            }
        }
    }

    suspend fun printSells(sells: List<PrintReceiptSell>) {
        val db = getDatabase()
        for (sell in sells) {
            val pos = db.posDao().getById(sell.posId) ?: continue
            val printerUrl = pos.printerUrl?.takeIf { it.isNotBlank() } ?: continue
            // orders already printed on the sales point's printer are left out
            val orders = db.orderDao().getByReceiptRecursiveForSellPrinting(db, sell.receiptId, deviceUuid)
                .filter { it.markerPrintStatus != mk.ebar.management.data.model.PrintStatus.PRINTED }
            if (orders.isNotEmpty()) printReceipts(orders, pos, sell, printerUrl, false)
        }
    }

    /** A closed invoice or credit receipt, on its sales point's printer. */
    suspend fun printReceiptWorker(receipt: Receipt): Any? {
        val printerUrl = getDatabase().receiptDao().getPos(receipt.id).printerUrl?.takeIf { it.isNotBlank() } ?: return null
        return TicketPrintTask(receipt, receipt.id, this, printerUrl, false).run(this)
    }

    internal suspend fun printOne(printerUrl: String, receiptId: Long) {
        val receipt = repository.receiptDao().getByIdRecursive(repository, receiptId) ?: return
        TicketPrintTask(receipt, receiptId, this, printerUrl,
            statusStore.restaurantConfig.current().shouldPrintTimeStampOnReceipt()).run(this)
    }

    fun startWork() {
        running = true
        // on the main thread: the loop observes the working day
        lifecycleScope.launch { TicketRefreshLoop(this@TicketPrintingService, false)(this) }
    }

    companion object {
        private var instance: TicketPrintingService? = null

        /** The refresh loop's observer of the working day. */
        fun ObserverAdapter(function: (Any?) -> Any?) = app.printing.ObserverAdapter<Any?> { function(it) }

        fun start(context: Context = App.getAppContext(), fill: ((Intent) -> Unit)? = null) {
            val service = instance ?: TicketPrintingService(context.applicationContext).also { instance = it }
            val intent = fill?.let { Intent().apply(it) }
            service.handleStart(intent)
            if (!service.running) service.startWork()
        }

        fun sendPrintIntent(context: Context, fill: (Intent) -> Unit) = start(context, fill)

        fun stop() {
            instance?.let {
                it.running = false
                it.handleStop()
            }
            instance = null
        }

        fun restartPrinting() {
            val context = instance?.baseContext ?: App.getAppContext()
            stop()
            instance = null
            start(context)
        }
    }
}
