/*
 * Runs a LAN POS server (Ktor on Netty) as a foreground Android service and keeps this terminal's
 * order and receipt numbers up to date. startWork starts the fiscal printer and registers a
 * default-network callback. After a first POS lookup succeeds, it starts two table observers: one
 * numbers orders, the other settles transfers, numbers receipts and seals closed or canceled ones.
 * Each onAvailable waits for the previous network job, restarts the server on the current local
 * IPs through startServer, then rewrites every POS row's sync URL. isStarting, ipAddresses and
 * server are the shared state that gates restarts, and onDestroy tears all of it down.
 */
package mk.ebar.management.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import app.pos.Repository
import app.pos.RepositoryProvider
import app.pos.WorkingTimeViewModel
import core.posModule
import app.crash.CrashReporter
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.applicationEnvironment
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.netty.handler.ssl.util.SelfSignedCertificate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.net.BindException
import java.util.Timer
import java.util.UUID
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.localizeList
import mk.ebar.management.ui.service.StopServiceActivity
import app.receipt3.LazyRefreshObserver
import app.printing.BaseLifecycleService
import app.printing.FiscalPrinter
import service.configureConnectors
import service.createServerKeyStore
import app.util2.NotificationChannels
import app.util2.PendingIntentFactory
import app.util2.asyncInLifecycleAuto
import app.util2.getLocalIpAddresses
import app.util2.getQueryParam
import app.util2.getWifiSsid
import app.util2.launchDetached
import app.util2.launchInLifecycle
import app.util2.nextId
import app.util2.nonZeroOrNull
import app.util2.previousFiveAmFromNow

class PosService : BaseLifecycleService() {
    companion object ServiceHelper {
        // Read by Java callers only, to load the class.
        const val classInit = 0


        /**
         * With no IPs this returns one remote wss URL carrying ssid, pass and v. Otherwise it
         * builds one wss URL per IP and joins them with "|". The port is left out only when it is
         * 80, and cert_port carries the secure port. For example, two IPs with port 9102 give two
         * wss URLs with authority ip:9102, separated by "|".
         */
        fun buildSyncUrl(ips: List<String>, port: Int, securePort: Int, ssid: String?, pass: String?): String =
            if (ips.isEmpty()) Uri.parse("wss://api.pos.example/sync").buildUpon()
                .appendQueryParameter("ssid", ssid)
                .appendQueryParameter("pass", pass).appendQueryParameter("v", "1930").build().toString()
            else ips.joinToString("|") {
                Uri.Builder().scheme("wss")
                    .encodedAuthority(if (port == 80) it else "$it:$port")
                    .path("").appendQueryParameter("ssid", ssid)
                    .appendQueryParameter("pass", pass)
                    .appendQueryParameter("cert_port", securePort.toString())
                    .build().toString()
            }

        /** Starts the POS server in the foreground; the extras name the screen its notification opens. */
        fun start(context: Context, extras: Bundle? = null) {
            // The extras are copied onto the intent and later become the notification's content
            // intent in onStartCommand. That method also calls startForeground, which
            // startForegroundService requires.
            val intent = Intent(context, PosService::class.java)
            extras?.let { intent.putExtras(it) }
            ContextCompat.startForegroundService(context, intent)
        }

        /**
         * stop and stop2 both go through stopService, which only prints an exception from
         * Context.stopService instead of rethrowing it.
         */
        fun stop(context: Context) = stopService(context)

        fun stop2(context: Context) = stopService(context)

        /**
         * Returns exactly what buildSyncUrl returns for the same arguments.
         */
        fun fetchSetUp(ips: List<String>, port: Int, securePort: Int, ssid: String?, pass: String?): String =
            buildSyncUrl(ips, port, securePort, ssid, pass)

        fun stopService(context: Context) {
            try {
                context.stopService(Intent(context, PosService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Holds the running server, or null while none runs. startServer also clears it during a
     * restart.
     */
    private var server: EmbeddedServer<*, *>? = null

    /**
     * Holds the latest onAvailable job. Each new job joins the one before it, so server restarts
     * never overlap.
     */
    private var internetJob: Job? = null
    /**
     * Set while startServer runs; a second call made in that window returns false at once.
     */
    var isStarting = false

    /**
     * This port goes into every LAN sync URL, and securePort is sent in them as cert_port.
     */
    private val port = 9102

    private val securePort = 9112

    /**
     * The IPs the server was last started on. startServer skips a list equal to this one, and
     * onLost empties it so the next onAvailable restarts the server even on unchanged addresses.
     */
    private var ipAddresses: List<String> = emptyList()

    /**
     * The Lazy itself is exposed, and the private repository below delegates to it, so both refer
     * to one Repository.
     */
    @JvmField
    val repositoryLazy = lazy { Repository(this) }

    private val repository by repositoryLazy

    private val sessionController by lazy { RepositoryProvider.getRepository(this) }

    /** This device's terminal UUID, the one the POS rows carry (the LAN server's GET /device). */
    val terminalUuid: String get() = sessionController.terminalUuid

    /** The session's database and controller, as the service's tasks (app.printing) read them. */
    fun database(): AppDatabase = database

    fun session() = sessionController

    private val database by lazy { AppDatabase.getInstance(this) }

    private val workingTimeViewModel = WorkingTimeViewModel()

    private val fiscalPrinter by lazy { FiscalPrinter(this) }

    private var liveData: MediatorLiveData<*>? = null

    /**
     * Orders are grouped by receipt, and receipts whose restaurant id for this terminal is not
     * positive are skipped. Within a receipt, the orders of each status share one number: the last
     * order number since the previous 5 AM, plus one.
     */
    private val orderNumObserver by LazyRefreshObserver(this, false, "assign-order-num") { orders: List<Order> ->
        val ordersByReceipt = orders.groupBy { it.receiptId }
        for ((receiptId, receiptOrders) in ordersByReceipt) {
            val restaurantId = database.receiptDao().getRestaurantId(
                receiptId, sessionController.terminalUuid
            )
            if (restaurantId > 0) {
                // Assign order nums per status
                receiptOrders.sortedBy { it.status }.groupBy { it.status }.values.forEach { statusOrders ->
                    val ids = statusOrders.map { it.id }
                    // For example, if the last number is 7, every order in the first status group
                    // gets 8. Each later group reads the last number again after the previous
                    // group has been written.
                    val newNum = database.orderDao().getLastOrderNumber(
                        restaurantId,
                        sessionController.terminalUuid,
                        previousFiveAmFromNow()
                    ) + 1
                    database.orderDao().setOrderNum(ids, newNum)
                }
            }
        }
        true
    }
    /**
     * Works in three passes: settle transfers, number unnumbered receipts, then seal. The closer
     * is closedBy when non-zero, otherwise employeeId. Receipts without a POS for this terminal or
     * without a closer are skipped.
     */
    private val receiptNumObserver by LazyRefreshObserver(this, false, "assign-receipt-num") { receipts: List<Receipt> ->
        // Complete transfers whose target receipt is already sealed, cancel those without a target
        receipts.filter { it.status.isTransfering }.forEach { receipt ->
            val pos = database.receiptDao().getPos(receipt.id, sessionController.terminalUuid) ?: return@forEach
            val closedBy = receipt.closedBy.nonZeroOrNull() ?: receipt.employeeId ?: return@forEach
            val transferToId = receipt.reference
            if (transferToId == null) {
                database.receiptDao().cancel(receipt.id, closedBy)
                return@forEach
            }
            val transferToRecord = database.receiptDao().getById(transferToId) ?: return@forEach
            // A transfer whose target is not yet sealed is left alone and looked at again on a
            // later run.
            if (transferToRecord.sealNum == null) return@forEach
            val posId = database.receiptDao().getPosId(receipt.id, sessionController.terminalUuid)
            if (posId == 0L) return@forEach
            database.receiptTransferDao().transfer(transferToId, receipt.id)
            // Read after the transfer is recorded and used only by the reopening branch. If the
            // last number is 41, the receipt reopens as 42.
            val nextInvoiceNum = database.receiptDao().getLastReceiptNumber(posId) + 1
            if (receipt.status == ReceiptStatus.TRANSFER_CLOSE) {
                // The copy handed to the repository carries receipt number 0; this branch does not
                // renumber the stored row.
                val closing = receipt.copy(receiptNum = 0)
                if (receipt.invoiceType == ReceiptInvoiceType.INVOICE) {
                    with(repository) { closing.closeAsInvoice(pos.restaurantId, closedBy) }
                } else {
                    with(repository) { closing.closeReceipt(closedBy, true) }
                }
            } else {
                // Give the receipt its new number and reopen it
                val pendingStatus = if (receipt.status == ReceiptStatus.TRANSFER_RESERVATION)
                    ReceiptStatus.RESERVATION else ReceiptStatus.OPEN
                database.receiptDao().setReceiptNum(receipt.id, nextInvoiceNum, pendingStatus)
            }
        }

        // Assign receipt nums to unnumbered receipts
        receipts.filter { it.receiptNum == 0 }
            .sortedBy { it.created }.forEach { receipt ->
                val posId = database.receiptDao().getPosId(receipt.id, sessionController.terminalUuid)
                if (posId != 0L) {
                    val newNum = database.receiptDao().getLastReceiptNumber(posId) + 1
                    database.receiptDao().setReceiptNum(receipt.id, newNum)
                }
            }
        delay(50)
        // seal
        val toSeal = receipts.filter { it.status == ReceiptStatus.CLOSE || it.status == ReceiptStatus.CANCELED }
            .filter { it.sealNum == null }
        for (receipt in toSeal) {
            // The total is recomputed and stored first, and the seal then records that amount
            // under a fresh nextId.
            val amount = database.receiptDao().updateTotalPrice(database, receipt.id)
            database.receiptDao().seal(receipt.id, nextId(), amount)
        }
        true
    }

    init {
        // The generated certificate itself is not kept
        SelfSignedCertificate("localhost")
    }

    /**
     * serverId and serverKey are new random values each time the service object is created.
     */
    val serverId: String = UUID.randomUUID().toString()

    val localPosName = "local-main-pos"

    val serverKey: String = UUID.randomUUID().toString()

    // The LAN server's key store: its file name and the password it is saved with, made once per
    // install.
    val keyStoreName = "server"

    /**
     * Read from the "app" preferences on first access, or generated and stored there. apply()
     * writes in the background, but the value is returned at once.
     */
    val keyStorePassword: String by lazy {
        val prefs = getSharedPreferences("app", Context.MODE_PRIVATE)
        prefs.getString("keyStorePassword", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("keyStorePassword", it).apply() }
    }

    override fun startWork() {
        // Fiscal receipts of this terminal print while the POS server runs.
        fiscalPrinter.start()
        // The LAN server starts (and moves) with the network: onAvailable below.
        (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.registerDefaultNetworkCallback(networkCallback)
        // The result of this lookup is not used. It only has to succeed before the observers
        // start; if it fails, onError records it and neither observer is started.
        asyncInLifecycleAuto(this) {
            withContext(Dispatchers.Main) { sessionController.components.database }
                .posDao().getByTerminalUUID(sessionController.terminalUuid).localizeList(database)
        }.apply {
            onSuccess = {
                // This terminal's POS terminals are read on each run: one set up here later (its set-up binds it) is numbered too.
                val posIds = { db: AppDatabase -> db.posDao().getByTerminalUUID(sessionController.terminalUuid).map { it.id } }
                // auto assign order numbers
                orderNumObserver.observeTables(500L, { db -> db.orderDao().getOrdersWithoutOrderNum(posIds(db)) }, database, arrayOf("Order", "Pos"))
                // auto assign receipt numbers
                receiptNumObserver.observeTables(500L, { db -> db.receiptDao().getReceiptsForReceiptNumAndStamp(posIds(db)) }, database, arrayOf("Receipt", "Pos"))
            }
            onError = { e -> CrashReporter.getInstance().recordException(e) }
            start()
        }
    }

    private var timer: Timer? = null

    inner class ClientListener : Binder()
    /**
     * Each bind gets a new plain Binder with no methods of its own.
     */
    override fun onBind(intent: Intent): IBinder { return ClientListener() }

    /**
     * Returns true only when a new server is running on ips. A false result makes onAvailable skip
     * the sync URL update. Exceptions other than BindException reach the caller, and finally still
     * clears isStarting.
     */
    private suspend fun startServer(ips: List<String>, retry: Int): Boolean {
        android.util.Log.i("PosService", "Starting server $isStarting")
        if (isStarting) return false
        else if (ips == this.ipAddresses) return false
        isStarting = true
        try {
            val keyFile by lazy { File(filesDir, "server.jks") }
            // The key store for the given IPs is built in server.jks only when configureConnectors
            // first reads it.
            val keyStore by lazy { createServerKeyStore(this, ips, keyFile) }

            android.util.Log.i("PosService", "Server start")
            val currentServer = server
            if (currentServer != null) {
                android.util.Log.i("PosService", "Stopping server")
                // server is cleared before the stop, so an onDestroy during the restart finds no
                // server to stop. The server gets 500 ms grace and 500 ms timeout, and the code
                // waits one second before binding the same ports again.
                server = null
                currentServer.stop(500, 500)
                delay(1000)
                android.util.Log.i("PosService", "Ports updated $port/$securePort")
            }

            delay(100)
            try {
                android.util.Log.i("PosService", "Starting server $securePort")
                val newServer = embeddedServer(Netty,
                    environment = applicationEnvironment { },
                    configure = { configureConnectors(this@PosService, keyStore, keyFile) },
                    module = { posModule(this@PosService) })
                // wait = false returns once the server has started, instead of blocking this
                // coroutine until it stops.
                newServer.start(wait = false)
                server = newServer
                this.ipAddresses = ips
                android.util.Log.i("PosService", "Server started $newServer")
                return true
            } catch (e: BindException) {
                android.util.Log.i("PosService", "Server start failed ${e.message}")
                CrashReporter.getInstance().recordException(e)

                delay(1000)
                // The first call passes retry 0, so a port that stays busy gets up to four
                // attempts, one second apart; the result of the retried call is passed back.
                if (retry < 3) {
                    val nextRetry = retry + 1
                    android.util.Log.i("PosService", "Retrying to start server $nextRetry")
                    // Let the retry pass the isStarting guard
                    isStarting = false
                    return startServer(ips, nextRetry)
                }
                // After the last attempt fails, ipAddresses keeps its old value, so the next
                // onAvailable tries these IPs again.
                return false
            }
        } finally {
            isStarting = false
        }
        return true
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            android.util.Log.i("PosService", "Internet Available")
            // The IPs and SSID are read when the callback fires, before the launched job waits for
            // the previous one.
            val ips = getLocalIpAddresses()
            val ssid = getWifiSsid(this@PosService)
            val oldJob = internetJob
            internetJob = launchInLifecycle(this@PosService) {
                try {
                    oldJob?.join()
                    // The sync URLs are rewritten only after a successful restart.
                    if (startServer(ips, 0)) {
                        android.util.Log.i("PosService", "Updating sync url")
                        database.posDao().getByTerminalUUID(sessionController.terminalUuid).forEach { pos ->
                            // ssid and pass from the pos sync uri take precedence
                            val effectiveSsid = pos.syncUri?.getQueryParam("ssid") ?: ssid
                            val passParam = pos.syncUri?.getQueryParam("pass") ?: ""
                            val syncAddress = buildSyncUrl(ips, port, securePort, effectiveSsid, passParam)
                            android.util.Log.i("PosService", "Local Sync Url updated for pos ${pos.id}")
                            database.posDao().updateSyncUrl(pos.id, sessionController.terminalUuid, syncAddress)
                        }
                    }
                } catch (e: Exception) {
                    // Failures from startServer or the DAO are recorded here, and the finally
                    // block still runs.
                    CrashReporter.getInstance().recordException(e)
                } finally {
                    if (internetJob == this) internetJob = null
                }
            }
        }
        override fun onLost(network: Network) {
            // The server is left running; only the address record is cleared.
            ipAddresses = emptyList()
            android.util.Log.i("PosService", "Internet Lost")
        }
    }

    override fun onDestroy() {
        try {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                ?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        // Both observers and the printer's observer and job are stopped before the server, so no
        // numbering or printing runs against a server that is shutting down.
        orderNumObserver.stopObserving()
        receiptNumObserver.stopObserving()
        val printer = fiscalPrinter
        printer.isRunning = false
        printer.observer.stopObserving()
        printer.job?.cancel()
        printer.job = null

        // destroy timer
        timer?.cancel()
        timer = null
        // The stop is handed to launchDetached instead of running inline, with a 1000 ms grace
        // period and a 1500 ms timeout.
        launchDetached { server?.stop(1000, 1500) }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without extras, as on a START_STICKY restart with a null intent, the notification
        // opens no screen.
        run {
            // Only called with extras; otherwise the content intent stays null.
            val activityIntent = intent?.extras?.let { PendingIntentFactory.createPendingIntent(this, it) }
            // stop intent
            val stopIntent = Intent(this, StopServiceActivity::class.java).apply {
                action = "pos"
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // Request code 0 with FLAG_UPDATE_CURRENT means repeated starts reuse and update one
            // stop PendingIntent.
            val stopPendingIntent = PendingIntent.getActivity(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            //setup foreground server notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannels.createChannel(getText(R.string.notification_channel_pos))
                val manager = getSystemService(NotificationManager::class.java)
                manager?.createNotificationChannel(channel)
            }
            val builder = NotificationCompat.Builder(this, "Main Notifications").apply {
                setContentTitle(getText(R.string.notification_channel_pos_title))
                setContentText(getText(R.string.notification_channel_pos_connected))
                setSmallIcon(R.drawable.ic_notification)
                setContentIntent(activityIntent)
                addAction(R.drawable.ic_stop, "Stop", stopPendingIntent)
                setTicker(getText(R.string.notification_channel_name))
            }
            // The same id is used on every start, so repeated start commands replace the
            // notification instead of adding new ones.
            startForeground(102, builder.build())
        }
        // After the system kills the service, it restarts it with a null intent, which leads to
        // the no-extras case above.
        return START_STICKY
    }
}
