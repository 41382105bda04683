package app.pos

import app.database.QueryLiveData
import app.deviceid.RalveNorManager
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import android.util.Log
import java.util.UUID
import androidx.lifecycle.MediatorLiveData
import app.database.AppPreferences
import app.database.AppSettings
import app.database.ExceptionReporter
import app.database.SharedPrefsStringSetting
import app.query.graph.ScopeCache
import app.util2.AppUtils
import app.util2.parseWssUris
import kotlinx.coroutines.*
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.getRestaurantConfigByIdLiveData
import mk.ebar.management.rfid.reader.RFIDReadersManager

class RestaurantSyncController(
    context: Context,
    val components: RalveNorContext,
    val session: AppPreferences,
    createdAt: Long,
    private val onLogout: () -> Unit
) : SessionIdHolder(createdAt, context, session.getDeviceUuid()) {
    /**
     * Settings are built on first access, not at construction.
     */
    private val settingsLazy = lazy { AppSettings(context, "user-$createdAt") }

    private val rfidLazy = lazy { RFIDReadersManager(this, SharedPrefsStringSetting(settings.preferences, "externalNfc", null)) }

    /** The device's UUID, which receipts and orders made here carry. */
    val deviceKey: String get() = label

    /** The device's UUID as the identification log stores it. */
    val uuidDeviceId: UUID get() = UUID.fromString(label)

    /** The signed-in account's user id. */
    val currentEmployeeId: Long get() = key

    fun autoSyncWithCloud() {
        val localSyncUrl = settings.localSyncUrl
        // Only the first parsed URI is used. With no local URL, url stays null and the sync goes
        // to the cloud.
        val uri = localSyncUrl.parseWssUris().firstOrNull()
        var url = uri?.toString()
        val deviceUuid = settings.preferences.getString("localSyncUrlDeviceUuid", null)
        val ralveNor = components.ralveNor
        Log.d("AutoSyncWith", "autoSyncWithCloudDefault ${url ?: "cloud"}")
        AppUtils.launchOnIoNamed("autoSyncWithCloudDefault") {
            val result = ConnectSyncJob(url, ralveNor, deviceUuid).run()
            result
        }
    }

    val syncApi get() = components.ralveNorState.connectedClients

    suspend fun hasManagePermission(): Boolean {
        val syncManager = components.ralveNor.syncManager
        // A fixed fallback uuid is used when no local sync device is configured. Permission is
        // granted only if updateSyncTime returns a positive count.
        val uuid = deviceUuid ?: "00000000-0000-M000-N000-000000000000"
        val restaurantId = settings.restaurantId
        return syncManager.updateSyncTime(uuid, "restaurant", restaurantId, "manage") > 0
    }

    suspend fun hasReceiptsPermission(): Boolean {
        val syncManager = components.ralveNor.syncManager
        val uuid = deviceUuid ?: "00000000-0000-M000-N000-000000000000"
        val restaurantId = settings.restaurantId
        return syncManager.updateSyncTime(uuid, "restaurant", restaurantId, "receipts") > 0
    }

    /**
     * This is null unless a non-blank local sync URL is set, even when a uuid is stored.
     */
    val deviceUuid: String?
        get() = settings.preferences.getString("localSyncUrlDeviceUuid", null)?.takeIf {
            settings.localSyncUrl?.isNotBlank() == true
        }

    fun observeUserProfile() =
        QueryLiveData.create(10L, { db: AppDatabase -> db.userDao().getByIdLiveData(key) }, components.database, arrayOf("User", "Profile"))

    val settings: AppSettings get() = settingsLazy.value

    fun getRestaurantConfigs(restaurantId: Long): MediatorLiveData<Map<RestaurantConfigType, RestaurantConfig>> {
        val configs = LinkedHashMap<RestaurantConfigType, RestaurantConfig>()
        for (type in RestaurantConfigType.entries) {
            configs[type] = RestaurantConfig(AppUtils.newId(), restaurantId, type, type.defaultValue)
        }
        val result = MediatorLiveData<Map<RestaurantConfigType, RestaurantConfig>>()
        // Observers get an empty map until the database emits for the first time.
        result.setValue(emptyMap())
        val configsLiveData = components.database.getRestaurantConfigByIdLiveData(restaurantId)
        // The same configs map is updated on every emission. A type received once keeps its stored
        // row even if a later emission lacks it. Types never stored keep their default values.
        result.addSource(configsLiveData) { db ->
            val map = configs
            val allConfigs = db!!
            val receivedConfigs = allConfigs.filter { it.restaurantId == restaurantId }.associateBy { it.config }
            for (type in RestaurantConfigType.entries) {
                if (type in receivedConfigs) {
                    map[type] = receivedConfigs[type]!!
                }
            }
            result.setValue(map)
        }
        return result
    }

    val rfidManager: RFIDReadersManager @JvmName("rfidManager") get() = rfidLazy.value

    fun getRfidManager(): RFIDReadersManager = rfidLazy.value

    fun readersManager(): RFIDReadersManager = rfidLazy.value

    /** The device UUID that this device's POS rows carry. */
    val terminalUuid: String get() = label

    /** The sync engine's connection: connection.api is the sync manager. */
    val connection: RalveNorContext get() = components

    /** The backend session of the signed-in account. */
    val sessionData: SessionData get() = SessionData(session.getCookie())

    class SessionData(val cookie: String?)

    /** The restaurant's manage scope has been synced at least once. */
    suspend fun isInitialSyncDone(): Boolean = hasManagePermission()

    /** The restaurant's receipts scope has been synced at least once. */
    suspend fun isInitialReceiptsSyncDone(): Boolean = hasReceiptsPermission()

    /** The kitchen display's names for the session's settings, account and profile. */
    val appSettings: AppSettings get() = settings

    fun sessionSettings(): AppSettings = settings

    val userId: Long get() = key

    private val userProfileLazy = lazy { observeUserProfile() }

    fun userProfile() = userProfileLazy.value

    /** The sync endpoints this device is connected to (the cloud or a POS on the LAN); empty while offline. */
    fun syncUris(): LiveData<List<Uri>> = components.ralveNor.connectedUris

    val ralveNor: RalveNorManager get() = components.ralveNor

    /** The POS screen's names: its settings, the sync endpoints it is connected to, its card readers. */
    fun settings(): AppSettings = settings

    fun updates(): LiveData<List<Uri>> = syncUris()

    fun syncUrls(): LiveData<List<Uri>> = syncUris()

    val uuid: String? get() = deviceUuid

    fun rfidReaders(): RFIDReadersManager = rfidLazy.value

    /** The restaurant's sync bookkeeping: a failed restaurant load resets its last sync time (0: a full sync next). */
    fun syncSettings() = SyncSettings(settings)

    class SyncSettings(private val settings: AppSettings) {
        fun setLastSyncTime(time: Long) = settings.setSyncTimestamp(time)
    }

    /** Drops the restaurant's receipts subscription (the POS screen's session stopped). */
    fun unsubscribeReceipts(restaurantId: Long) = UnsubscribeReceipts(this, restaurantId)()

    /** Reloads the user's data: the sync runs again (a working-day restart awaits it). */
    suspend fun reload(force: Boolean) = performSync(force)

    /** After the user database is deleted the session ends. */
    fun onReset() = onLogout()

    /** Ends the session on the main thread, as a logout from the menu does. */
    suspend fun logout(force: Boolean) = withContext(Dispatchers.Main) { onLogout() }

    /**
     * The POS set-up dialog's save, this device's set-up of the POS (it becomes this terminal's): its printers' URLs and the Wi-Fi its sync URLs join (their
     * "ssid" and "pass" query parameters, as the dialog reads them back; an empty value drops one).
     */
    fun savePosSettings(posId: Long, fiscalPrinterUrl: String?, printerUrl: String?, ssid: String, pass: String) {
        val dao = components.database.posDao()
        val pos = dao.getById(posId) ?: return
        val syncUrl = pos.syncUrl?.split("|")?.joinToString("|") { url ->
            if (url.isEmpty()) return@joinToString url
            val uri = Uri.parse(url)
            val builder = uri.buildUpon().clearQuery()
            uri.queryParameterNames.filter { it != "ssid" && it != "pass" }
                .forEach { name -> uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) } }
            if (ssid.isNotEmpty()) builder.appendQueryParameter("ssid", ssid)
            if (pass.isNotEmpty()) builder.appendQueryParameter("pass", pass)
            builder.build().toString()
        }
        dao.updateSetUp(posId, terminalUuid, fiscalPrinterUrl, printerUrl, syncUrl)
    }

    /** The employee form's save: the employee's user, restaurant row and profile (SaveEmployeeCoroutine). */
    suspend fun saveEmployee(employee: RestaurantEmployee, profile: Profile) = coroutineScope {
        SaveEmployeeCoroutine(RepositoryProvider.menuRepository ?: MenuRepository(context, this@RestaurantSyncController), employee, profile)(this)
    }

    /** The terminal's device UUID, as the POS service's tasks name it. */
    val posId: String get() = terminalUuid

    /** This device's terminal UUID (the POS rows name the device that serves them by it). */
    val localDeviceUuid: String get() = terminalUuid

    val ralveNorContext: RalveNorContext get() = components

    fun logEvent(event: ReceiptEventType, receiptId: Long, newValue: Number?, valueBefore: Number?) =
        logReceipt(event, receiptId, newValue, valueBefore)

    fun logReceipt(
        event: ReceiptEventType,
        receiptId: Long,
        newValue: Number?,
        valueBefore: Number?
    ): Job? {
        // Missing values are stored as empty strings.
        val newVal = newValue?.toString() ?: ""
        val before = valueBefore?.toString() ?: ""
        // No log is written, and null is returned, when nonZeroOrNull yields null for the
        // restaurant id.
        val restaurantId = AppUtils.nonZeroOrNull(settings.restaurantId)
        if (restaurantId != null) {
            return AppUtils.launchOnIoNamed("logReceiptLog") {
                InsertReceiptLogAction(this@RestaurantSyncController, restaurantId, event, receiptId, newVal, before)()
            }
        }
        return null
    }

    fun setFiscalPrintStatus(receiptId: Long, prevStatus: PrintStatus, status: PrintStatus) {
        AppUtils.launchOnIoNamed("setReceiptFiscalPrintStatus") {
            SetPrintStatusJob(this@RestaurantSyncController, receiptId, status, prevStatus).invoke()
        }
    }

    /**
     * With force, all local tables are cleared first. A failure there is only printed, so closing
     * the connections still runs.
     */
    suspend fun performSync(force: Boolean) {
        try {
            withContext(Dispatchers.Main) {
            }
            if (force) {
                try {
                    components.database.clearAllTables()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            try {
                components.ralveNor.closeAll()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // This 300 ms pause runs even when closeAll throws, because it sits in finally.
                delay(300)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any failure that escapes the inner handlers is reported, not rethrown, so callers
            // never see it.
            ExceptionReporter.reportError(e, e)
        }
    }

    /**
     * A display's stop: the restaurant's subscriptions stay (the display drops them ten minutes
     * later), only the change listeners of this session's screens are released.
     */
    fun cleanup() {
        val dispatcher = components.ralveNor.syncManager.observer
        dispatcher.listenerKeys.keys.toList().forEach { removeListener(it) }
    }

    /** Closes the sync connections when the session ends. */
    suspend fun closeRalveNor() {
        components.ralveNor.closeAll()
    }

    /** Subscribes the restaurant's scopes once the display or terminal knows its restaurant. */
    fun start(restaurantId: Long, full: Boolean, last: Boolean) = subscribeAll(restaurantId, full, last)

    fun initialize(restaurantId: Long, full: Boolean, last: Boolean) = subscribeAll(restaurantId, full, last)

    /** The cloud endpoint was dropped because the restaurant syncs on its local network only. */
    fun onCloudDisconnected() {
        Log.i("AutoSyncWith", "cloud sync stopped: local network only")
    }

    fun subscribeAll(restaurantId: Long, full: Boolean, last: Boolean) {
        // A full sync takes receipts from the last 7 days (604800000 ms). Otherwise it uses the
        // window from millisSinceCutoffGrace.
        val staffSyncPeriod = if (full) 604800000L else AppUtils.millisSinceCutoffGrace()
        Log.d("AutoSyncWith", "subscribeReceipts $staffSyncPeriod")
        val subscriptions = getRestaurantSubscriptions(restaurantId)
        val context = subscriptions.context
        if (full) {
            subscriptions.getOrCreate(context.scope("sessions"), 7776000000L) // 90 days
        }
        subscriptions.getOrCreate(context.scope("receipts"), staffSyncPeriod)
        subscriptions.getOrCreate(context.scope("employeeLogs"), AppUtils.millisSinceCutoffGrace())
        subscriptions.getOrCreate(context.scope("receiptLogs"), AppUtils.millisSinceCutoffGrace())
        if (full) {
            subscriptions.getOrCreate(context.scope("posEvents"), AppUtils.millisSinceCutoffGrace())
        }
        // Messages are always limited to the last 5 minutes (300000 ms).
        subscriptions.getOrCreate(context.scope("messages"), 300000L)
        if (last) {
            subscriptions.getOrCreate(context.scope("identificationLog"), AppUtils.millisSinceCutoffGrace())
        }
    }

    fun getRestaurantSubscriptions(restaurantId: Long): ScopeCache {
        val ralveNor = components.ralveNor
        // This check must pass before syncSetup and restaurants are touched.
        ralveNor.checkInitialized()
        val context = ralveNor.syncSetup.context("restaurant")
        // There is one ScopeCache per restaurant id, so repeated calls share its scopes.
        val scopeCache = ralveNor.restaurants.getOrPut("restaurant") { LinkedHashMap() }
            .getOrPut(restaurantId) { ScopeCache(ralveNor, context, restaurantId) }
        // Root scopes that no other scope loads lazily are subscribed for one day
        context.rootScopes.filter { it.lazyBy.isEmpty() }.forEach {
            scopeCache.getOrCreate(it, 86400000L)
        }
        return scopeCache
    }

    fun removeListener(listener: (String, String, String, Long, Float) -> Unit) {
        val ralveNor = components.ralveNor
        val syncManager = ralveNor.syncManager
        val changeDispatcher = syncManager.observer
        // Removing the key returns the subscriptions this listener was registered under. Each one
        // is then used to detach it from its scope's listener list. An unknown listener changes
        // nothing.
        val subscriptions = changeDispatcher.listenerKeys.remove(listener)
        if (subscriptions != null) {
            for (it in subscriptions) {
                val type = it.type
                val scope = it.scope
                val deviceUUID = it.deviceUUID
                val context = it.context
                changeDispatcher.getListeners(it.contextId, type, context, scope, deviceUUID)?.remove(listener)
            }
        }
    }
}
