package app.pos

import app.printing.PosCertificateTrust
import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.cookies.addCookie
import io.ktor.http.Cookie
import io.ktor.http.CookieEncoding
import io.ktor.util.date.GMTDate
import io.ktor.util.date.plus
import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory
import io.requery.android.database.sqlite.SQLiteDatabase
import java.io.File
import java.net.HttpCookie
import java.net.URLDecoder
import kotlin.io.use
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import app.database.AndroidSqliteConnection
import app.database.AppPreferences
import app.database.AppSettings
import app.database.SqliteQueryAdapter
import app.deviceid.RalveNorManager
import app.logging.Deserializable
import app.query.graph.SetupBuilder
import db.schema.ConfigInt
import app.query.graph.runSetup
import app.query.graph.ContextBuilder
import app.logging.LogLevel
import app.logging.Logger2
import app.logging.LoggerFactory
import app.network.ApiClient2
import app.tellezo.OrderReceiptSync
import app.tellezo.ReceiptTotalSyncHandler
import app.tellezo.TicketPrintStatusMerger
import app.sync2.PerformanceTracer.Companion.runTraced
import app.util2.AppUtils
import app.util2.extractWSSUris
import app.util2.postOrSetValue
import mk.ebar.management.App
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.CustomMigrationHelper
import mk.ebar.management.data.model.TranslationCacheExtension
import mk.ebar.management.services.BackgroundSyncService
import mk.ebar.management.services.PosService

/**
 * One instance serves a single userId; the settings file name and the device UUID given to the
 * base class both come from the constructor arguments.
 */
class UserDataRepository(
    context: Context,
    val preferences: AppPreferences,
    userId: Long,
    private val onReady: ItemFactory,
    val onReset: ResetHandler
) : RalveNorBase(
    userId,
    context,
    preferences.getDeviceUuid()
) {
    /**
     * Set to true when Room's onOpen starts init; reset reads it to choose between cancelling a
     * running init and deleting the file outright.
     */
    var migrating: Boolean = false
    /**
     * Stays null until start has awaited a successful init; only this class can assign it.
     */
    var ralveNor: RalveNorManager? = null
        private set
    /**
     * Per-user settings file named from the user id, e.g. user 42 gives "user-42".
     */
    val userStorage = AppSettings(context, "user-$userId")

    val settings: AppSettings get() = userStorage

    /** The store of the backend session cookie, as the restaurant pickers name it. */
    val tokenStore: AppPreferences get() = preferences

    /** Signs the account out; the pickers join this job before opening the login screen. */
    fun logout(): Job = AppUtils.launchOnMain { RepositoryProvider.logout() }

    /** The backend session cookie, which the sync client sends in AUTH. */
    val cookie: String? get() = preferences.getCookie()

    /**
     * Created with the default rendezvous capacity, so a sender suspends until initJob takes the
     * value; initJob receives only once, so only the first result sent is read.
     */
    val eventChannel = Channel<RalveNorInstanceState>()

    // Completes with the first init result sent to the channel
    private val initJob: Deferred<RalveNorInstanceState> =
        GlobalScope.async(Dispatchers.IO) { eventChannel.receive() }
    val progress: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * The same instance is registered as a socket connection listener in initRalveNor, handed to
     * onReady, and has its state posted by onOpen before and after init.
     */
    private val onSignInFailed = ConnectionListeners()
    /**
     * Shared by the SQLite connection built in initRalveNor and by the started state passed to
     * onReady, so both work on one instance.
     */
    private val eventTracker: TableObserverSet = TableObserverSet()

    private val syncHandler: SyncHandler = SyncHandler(this)
    val database: AppDatabase

    init {
        progress.postValue(5)

        // The same file Room opens below; it is opened directly first so cleanup can finish before
        // Room's open callback runs.
        val userDb: File = context.getDatabasePath("ebar-user.db")
        // A missing or zero-length file has nothing to clean up, and a failed open is recorded and
        // then treated the same way.
        val db = if (!userDb.exists() || userDb.length() == 0L) {
            //no need to clean up
            null
        } else try {
            SQLiteDatabase.openOrCreateDatabase(userDb, null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            //no need to clean up
            null
        }

        db?.apply {
            progress.postValue(10)
            try {
                // Version 0 means no schema has been written to the file yet, so there are no
                // tables for the cleanup queries.
                if (version != 0) {
                    cleanUpOldDatabase(this, userDb)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                // cleanUpOldDatabase may already have closed the connection before deleting the
                // file, so it is closed only while still open.
                if (isOpen) {
                    close()
                }
            }
        }

        // Room opens the file on first use, and DatabaseCallback.onOpen then runs initRalveNor.
        // Until that happens, initJob stays pending.
        database = Room
            .databaseBuilder(
                context,
                AppDatabase::class.java, "ebar-user.db"
            )
            .openHelperFactory(RequerySQLiteOpenHelperFactory(CustomMigrationHelper::class.java))
            .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
            .addCallback(DatabaseCallback())
            .build()
    }

    /** Updates or resets the previous user database before Room opens it. */
    private fun cleanUpOldDatabase(
        oldDb: SQLiteDatabase,
        oldDbFile: File
    ) {
        val pref = preferences.getPref()

        // A stored previous UUID that differs from the current one means the device id changed;
        // rows owned by the old id move to the new one, and the reset check is skipped for this
        // run.
        val prevId = pref.getString("prevDeviceUUID", null)

        // Migrated ID, update DB and remove previous id
        if (prevId != null && prevId != preferences.getDeviceUuid()) {
            oldDb.execSQL(
                "UPDATE Pos SET deviceUUID = ? WHERE deviceUUID = ?",
                arrayOf<Any?>(preferences.getDeviceUuid(), prevId)
            )
            oldDb.execSQL(
                "UPDATE ProductionDepartment SET deviceUUID = ? WHERE deviceUUID = ?",
                arrayOf<Any?>(preferences.getDeviceUuid(), prevId)
            )

            // Clearing the key makes the id migration happen once.
            pref.edit().putString("prevDeviceUUID", null).apply()
            Log.i("DBMaintenance", "Updated main terminal device id.")
            return
        }

        // The comparison yields 1, 0 or null; no row gives null, and null != false is true, so the
        // reset is on unless the row exists with a value of 0 or less. E.g. no row gives true,
        // value 3 gives true, value 0 gives false.
        val resetNonPosDb: Boolean =
            oldDb.query("SELECT value > 0 FROM RestaurantConfig WHERE config = 'RESET_NON_POS_DB'")
                .use {
            if (it.moveToFirst()) {
                it.getInt(0) != 0
            } else {
                null
            }
        } != false

        // Counts Pos rows bound to this device; no row or a NULL count becomes 0, and only a count
        // of 0 lets the file be deleted below.
        val mainTerminalCount = oldDb.query(
            "SELECT COUNT(*) FROM Pos WHERE deviceUUID = ?",
            arrayOf<Any?>(preferences.getDeviceUuid())
        ).use {
            if (it.moveToFirst()) {
                if (!it.isNull(0)) {
                    it.getInt(0)
                } else {
                    null
                }
            } else {
                null
            }
        } ?: 0

        progress.postValue(15)

        FirebaseCrashlytics.getInstance().setCustomKeys {
            key("resetNonPosDB", resetNonPosDb)
            key("mainTerminalCount", mainTerminalCount)
        }

        Firebase.analytics.setUserProperty("resetNonPosDB", resetNonPosDb.toString())
        Firebase.analytics.setUserProperty("mainTerminalCount", mainTerminalCount.toString())

        Log.i("CleanUp", "resetNonPosDB: $resetNonPosDb")
        Log.i("CleanUp", "mainTerminalCount: $mainTerminalCount")

        // The first run only records the time; a later run deletes the file only when lastReset is
        // before the value from previousFiveAmFromNow and this device has no Pos row, otherwise it
        // just logs.
        if (resetNonPosDb) {
            val lastReset = pref.getLong("lastReset", 0)
            if (lastReset == 0L) {
                Log.i("CleanUp", "DB reset - first run")

                //first run
                pref.edit().putLong("lastReset", AppUtils.currentTimeMillis()).apply()
            } else if (lastReset < AppUtils.previousFiveAmFromNow()) {
                Log.i(
                    "CleanUp",
                    "DB reset - main terminal pos count: $mainTerminalCount"
                )

                if (mainTerminalCount == 0) {
                    Log.i("CleanUp", "DB reset - resetting database")

                    // database reset, close connection
                    oldDb.close()

                    // The result of the delete is only reported to analytics; the reset time is
                    // stored even when deletion fails, so no retry happens until lastReset falls
                    // before that cutoff again. The return also skips the final progress post.
                    val dbDeleted: Boolean = SQLiteDatabase.deleteDatabase(oldDbFile)

                    pref.edit().putLong("lastReset", AppUtils.currentTimeMillis()).apply()

                    Firebase.analytics.logEvent("db-reset") {
                        param("deleted", dbDeleted.toString())
                    }

                    return
                } else {
                    Log.i(
                        "CleanUp",
                        "DB reset - skipped, pos terminal"
                    )
                }

            } else {
                Log.i(
                    "CleanUp",
                    "DB reset - already done for today (${(AppUtils.currentTimeMillis() - lastReset) / 60000} min. ago)"
                )
            }

        } else {
            Log.i("CleanUp", "DB reset - off")
        }
        progress.postValue(20)
    }

    /**
     * Runs inside runBlocking on the thread that opens the database, so all of it delays the first
     * database access. It returns the configured manager or throws; a thrown "Canceled" comes from
     * the checks on canceled, which reset sets while migrating is true.
     */
    suspend fun initRalveNor(db: SupportSQLiteDatabase): RalveNorManager? {
        val tag = "AndroidSql"

        progress.postValue(50)
        val databaseClient =
            AndroidSqliteConnection(db, database, eventTracker)

        // Besides logging the version, this query is the first use of the connection; a failure is
        // recorded and rethrown, which aborts init.
        val sqliteVersion = try {
            db.query("select sqlite_version()").use {
                if (it.moveToFirst()) it.getString(0) else ""
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("Failed to execute: select sqlite_version()")
            FirebaseCrashlytics.getInstance().recordException(e)
            throw Exception("Failed to execute query: select sqlite_version()", e)
        }
        Log.i(tag, "Version X: $sqliteVersion")

        val databaseInit = SqliteQueryAdapter(databaseClient)

        Log.i(tag, "database provider")
        // The connection and the adapter refer to each other, so the adapter is assigned back once
        // both exist.
        databaseClient.queryAdapter = databaseInit
        val authenticator = ZeroAuthenticator(
            syncHandler,
            10000L,
            10000L
        )

        LoggerFactory.level = LogLevel.OFF

        progress.postValue(55)

        Log.i("DataRepository", "ralvenor init $deviceUuid")

        // SetupBuilder.default is changed in place and then passed to runSetup along with the
        // adapter.
        val defaultSetup = SetupBuilder.default
        defaultSetup.enableSyncByDefault = true
        defaultSetup.authenticator = authenticator
        // The restaurant sync context: its scopes and their tables (ServerSetupLambda kind 4).
        defaultSetup.contextBuilders += ContextBuilder(defaultSetup).apply {
            tableName = "Restaurant"
            contextId = "id"
            excludedScopes = emptyList()
            ServerSetupLambda(4).invoke(this)
        }

        val ralveNor: RalveNorManager = runSetup(defaultSetup, databaseInit) as RalveNorManager

        progress.postValue(75)

        Log.i("AndroidSql", "ralvenor setup")

        if (canceled) {
            throw Exception("Canceled")
        }

        // Defaults to 0 when the config is absent; 0 or less means the sync tables were never
        // initialized, so maintenance is skipped.
        val version: Int = ralveNor.getConfig("sync_lib_version", ConfigInt(0))

        Log.i(tag, "database version $version")
        val autoVacuum: Boolean = databaseClient.queryBoolean("SELECT value > 0 FROM RestaurantConfig WHERE config = 'AUTO_VACUUM_ON_START'")
        // Defaults when a config row is missing are 7 days for zero cleanup, 45 for receipts and
        // 90 for sessions. The receipt and session values are truncated to Int, so 0.9 becomes 0
        // and turns that cleanup off, while zeroCleanupDays stays a Double and 0.9 still runs.
        val zeroCleanupDays = databaseClient.queryDouble("SELECT value FROM RestaurantConfig WHERE config = 'ZERO_CLEANUP_DAYS'") ?: 7.0
        val receiptCleanupDays = (databaseClient.queryDouble("SELECT value FROM RestaurantConfig WHERE config = 'RECEIPTS_CLEANUP_DAYS'") ?: 45.0).toInt()
        val posCleanupDays = (databaseClient.queryDouble("SELECT value FROM RestaurantConfig WHERE config = 'SESSIONS_CLEANUP_DAYS'") ?: 90.0).toInt()

        progress.postValue(80)

        FirebaseCrashlytics.getInstance().setCustomKeys {
            key("zeroCleanupDays", zeroCleanupDays)
            key("autoVacuumOnRestart", autoVacuum)
        }

        Firebase.analytics.setUserProperty("autoVacuumOnRestart", autoVacuum.toString())
        Firebase.analytics.setUserProperty("zeroCleanupDays", zeroCleanupDays.toString())

        Log.i("CleanUp", "autoVacuumOnRestart: $autoVacuum")
        Log.i("CleanUp", "zeroCleanupDays: $zeroCleanupDays")

        if (version <= 0) {
            Log.i("CleanUp", "Database not initialized. (probably first run)")
        } else run maintenance@{
            val pref = preferences.getPref()

            // Follows the same cutoff as the reset, but a first run records the time and still
            // goes on to the cleanup below; only a time at or after the cutoff returns early.
            val lastMaintenance = pref.getLong("lastDatabaseMantaninance", 0)
            if (lastMaintenance == 0L) {
                Log.i("CleanUp", "DB mantainance - first run")

                //first run
                pref.edit().putLong("lastDatabaseMantaninance", AppUtils.currentTimeMillis()).apply()
            } else if (lastMaintenance >= AppUtils.previousFiveAmFromNow()) {
                Log.i(
                    "CleanUp",
                    "DB mantainance - already done for today (${(AppUtils.currentTimeMillis() - lastMaintenance) / 60000} min. ago)"
                )
                return@maintenance
            } else {
                // The logged gap is negative, e.g. a last run two days before the cutoff logs
                // -2.0.
                Log.i(
                    "CleanUp",
                    "DB mantainance - new day ${(lastMaintenance - AppUtils.previousFiveAmFromNow()).toFloat() / 86400000L}"
                )
            }

            if (receiptCleanupDays > 0) {
                Log.i("CleanUp", "Remove receipts older than $receiptCleanupDays days")
                // Both removals are run inside withChannel for the "restaurant" channel.
                ralveNor.withChannel("restaurant") {
                    databaseInit.removeReceiptsOlderThan(receiptCleanupDays)
                }
            }

            if (posCleanupDays > 0) {
                Log.i(
                    "CleanUp",
                    "Remove sessions older than $posCleanupDays days (${AppUtils.fiveAmDaysAgo(posCleanupDays)} ms)"
                )
                ralveNor.withChannel("restaurant") {
                    databaseInit.removeSessionsOlderThan(posCleanupDays)
                }
            }

            if (zeroCleanupDays > 0.0) {
                Log.i("CleanUp", "ZeroCleanUp - past $zeroCleanupDays days")
                // runTraced wraps each maintenance step under a trace name; the cleaned count is
                // then logged and sent as an analytics event.
                val cleaned: Int = runTraced("ZeroCleanUp") {
                    CacheRetentionCleanup(ralveNor, zeroCleanupDays).invoke() as Int
                }
                Log.i("CleanUp", "ZeroCleanUp - cleaned up $cleaned")

                Firebase.analytics.logEvent("zero_cleanup") {
                    param("count", cleaned.toLong())
                }
            } else {
                Log.i("CleanUp", "ZeroCleanUp - off")
            }

            if (autoVacuum) {
                // vacuum on maintenance
                Log.i("CleanUp", "Auto Vacuum - vacuuming")
                runTraced("ZeroCleanUp VACUUM") {
                    databaseInit.execute("VACUUM")
                }
            } else {
                Log.i("CleanUp", "Auto Vacuum - off")
            }

            Log.i("CleanUp", "Auto optimize - optimizing")
            runTraced("ZeroCleanUp - optimize") {
                databaseInit.execute("PRAGMA optimize;")
            }

            // The time is stored only after every step finishes, so a throw midway keeps the old
            // time and maintenance runs again on the next open.
            pref.edit().putLong("lastDatabaseMantaninance", AppUtils.currentTimeMillis()).apply()
        }

        progress.postValue(85)

        ralveNor.httpEngine = OkHttp

        // The socket client stores cookies in the manager's cookiesStorage, which the loop below
        // fills before connecting.
        ralveNor.socketManager().httpClient = HttpClient(OkHttp) {
            // a POS on the local network is synced with over TLS under its own certificate
            engine { config { PosCertificateTrust.configure(this) } }
            install(HttpCookies) {
                storage = ralveNor.cookiesStorage
            }
        }

        ralveNor.syncManager.settings.timeout = 300L

        // Looper.prepare throws when the thread already has a looper; that is recorded and init
        // goes on.
        try {
            Looper.prepare()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Each handler gets the Room database and the device UUID, and the Order handler also gets
        // the user id.
        ralveNor.registeredTables("Order", OrderReceiptSync(database, userId, deviceUuid))
        ralveNor.registeredTables("OrderItem", TicketPrintStatusMerger(database, deviceUuid))
        ralveNor.registeredTables("Receipt", ReceiptTotalSyncHandler(database, deviceUuid))

        ralveNor.extensions.add(TranslationCacheExtension())

        progress.postValue(90)

        // Hand the stored and the HTTP client's cookies over to the sync socket
        val tmpCookies = ApiClient2.cookieManager.cookieStore.cookies
        // The stored cookie string is parsed as a header; a missing or empty string gives no
        // cookies. Stored cookies are added before those of the shared HTTP client.
        val storedCookies = preferences.getCookie()
            ?.takeIf { it.isNotEmpty() }
            ?.let { HttpCookie.parse(it) }
            ?: emptyList<HttpCookie>()
        for (cookie in storedCookies + tmpCookies) {
            // HttpCookie.isHttpOnly exists only from API 24, so older devices pass false.
            val httpOnly = if (Build.VERSION.SDK_INT >= 24) cookie.isHttpOnly else false
            // Cookies for the backend domain get a null domain, so the storage fills in the host
            // of the URL they are added for.
            if (cookie.domain != null && cookie.domain.endsWith("pos.example")) {
                cookie.domain = null
            }
            ralveNor.cookiesStorage.addCookie(
                "wss://api.pos.example/sync",
                Cookie(
                    name = cookie.name,
                    value = URLDecoder.decode(cookie.value, Charsets.UTF_8.name()),
                    encoding = CookieEncoding.URI_ENCODING,
                    maxAge = cookie.maxAge.toInt().takeIf { it >= 0 },
                    expires = if (cookie.maxAge < 0) null else GMTDate() + 1000 * cookie.maxAge,
                    domain = cookie.domain,
                    path = cookie.path,
                    secure = cookie.secure,
                    httpOnly = httpOnly
                )
            )
        }

        ralveNor.socketManager().addConnectionsListener(onSignInFailed.listener)

        if (canceled) {
            throw Exception("Canceled")
        }
        // In SQLite, auto_vacuum = 0 turns off automatic vacuuming, recursive_triggers lets
        // triggers fire further triggers, and automatic_index OFF stops temporary indexes from
        // being built for queries.
        db.execSQL("PRAGMA auto_vacuum = 0;")
        if (canceled) {
            throw Exception("Canceled")
        }
        db.execSQL("PRAGMA recursive_triggers = ON;")
        if (canceled) {
            throw Exception("Canceled")
        }
        db.execSQL("PRAGMA automatic_index = OFF;")

        progress.postValue(95)

        AppUtils.launchInViewModelScope {
            SendToChannelCoroutine(this@UserDataRepository, ralveNor).run()
        }

        // Uses the first wss URI found in the stored local sync URL; with none, syncUrl is null
        // and the log shows "cloud".
        val syncUrl = userStorage.localSyncUrl
            ?.let { extractWSSUris(it) }
            ?.firstOrNull()
            ?.toString()
        val syncDeviceUuid = userStorage.prefs.getString("localSyncUrlDeviceUuid", null)
        Log.d("AutoSyncWith", "autoSyncWithCloudDefault ${syncUrl ?: "cloud"}")
        AppUtils.launchNamed("autoSyncWithCloudDefault") {
            ralveNor.autoSyncWith(syncUrl, syncDeviceUuid)
        }

        if (canceled) {
            throw Exception("Canceled")
        }

        // connect is launched on its own, so initRalveNor returns without waiting for the
        // connection.
        AppUtils.launchOnIo {
            ralveNor.connect()
        }

        return ralveNor
    }

    /**
     * Must follow Room's first open, because it waits on initJob; coroutineScope keeps onReady
     * from running until TableObserverTask and any coroutines it starts have finished.
     */
    suspend fun start() {
        val api = awaitRalveNor()
        ralveNor = api
        kotlinx.coroutines.coroutineScope { with(TableObserverTask(this@UserDataRepository, api)) { invoke() } }
        onReady(ZeroStartedState(api, database, syncHandler, onSignInFailed, eventTracker))
    }

    /**
     * Any result other than the two handled kinds becomes a generic exception.
     */
    suspend fun awaitRalveNor(): RalveNorManager {
        val result = initJob.await()
        (result as? InstanceCreated)?.let { return it.ralveNor }
        (result as? InstanceCreateFailed)?.let { throw it.exception }
        throw Exception("Zero-api failed to start")
    }

    /**
     * Services are stopped first. Returns the launched job when migrating is true; otherwise it
     * deletes the file, runs onReset and returns null.
     */
    fun reset(): Job? {
        userStorage.putLastPos(0L)

        PosService.stop(App.instance)
        OrderNotifier.clear()
        BackgroundSyncService.stop(App.instance)

        // While onOpen's init is running, the file is left in place; setting canceled makes the
        // next check in initRalveNor throw.
        if (migrating) {
            return AppUtils.launchInViewModelScope {
                canceled = true
                onReset()
            }
        }
        val dbFile = context.getDatabasePath("ebar-user.db")
        dbFile.delete()
        onReset()
        return null
    }

    private inner class DatabaseCallback : RoomDatabase.Callback(), Deserializable {

        /**
         * Runs only when Room creates a new file; each listed table is dropped if present, so the
         * new database starts without them.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            listOf(
                "_UpdateTime",
                "_DeleteEvent",
                "_ChannelEvent",
                "_Event",
                "_DeviceSync",
                "_DeviceId",
                "_ConfigInt"
            ).forEach {
                db.execSQL("DROP TABLE IF EXISTS `$it`")
            }
        }

        /**
         * Init runs blocking on the thread that opens the database, so the first database access
         * waits for it. A failure is sent as InstanceCreateFailed, which makes awaitRalveNor throw
         * instead of wait.
         */
        override fun onOpen(db: SupportSQLiteDatabase) {
            // Set before init starts, so a reset during init takes the cancel path.
            migrating = true
            val listeners = onSignInFailed
            // The state is set to -1 while init runs and to 2 only after it succeeds; a failure
            // does not set it to 2.
            postOrSetValue(listeners.state, -1f)
            try {
                runBlocking {
                    initRalveNor(db) ?: throw Exception("Failed to create zero-api instance")
                }
                postOrSetValue(listeners.state, 2f)
            } catch (e: Exception) {
                // The failure is sent from a separate coroutine, so onOpen does not block on the
                // rendezvous send. The exception is not rethrown, so Room's open still completes.
                AppUtils.launchInViewModelScope {
                    eventChannel.send(InstanceCreateFailed(e))
                }
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        override val logger: Logger2
            get() = Deserializable.defaultLogger()
    }
}
