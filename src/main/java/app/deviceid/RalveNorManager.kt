/*
 * Holds the sync engine's state for one database and sends calls on to its parts. These are a
 * CacheManager and a DataSource over one shared CacheStore, a WebSocketManager created on first
 * use for connection sessions, and maps of scope caches and pending subscriptions. initialize must
 * finish first, because methods that call checkInitialized throw until the CacheManager reports it
 * is initialized. Sessions are kept by device id in the socket manager's urls map: connect adds or
 * replaces one and launches any not yet started, while disconnect, disconnectUrl and closeAll take
 * them down.
 */
package app.deviceid

import app.sync2.DefaultChangeListener as CoroutineStateHolder
import db.schema.ConfigInt
import app.coroutines.LazyValue
import app.database.SqliteQueryAdapter
import app.logging.Deserializable
import app.logging.Logger2
import app.query.graph.ScopeCache
import app.query.graph.Scope
import app.query.graph.SyncPlan
import app.query.graph.SyncScopeSubscription
import app.sync.CacheManager
import app.sync.CacheStore
import app.sync.ConflictResolver
import app.sync.DataSource
import app.sync2.ClientModeStub
import app.sync2.ClientSyncListener as Restaurant
import app.sync2.WebSocketManager
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ralvenor.manager.interfaces.ZeroClosedException
import kotlinx.coroutines.launch

class RalveNorManager(
    databaseProvider: SqliteQueryAdapter,
    syncSetup: SyncPlan,
    authenticator: ClientModeStub,
    debugTag: String,
) {
    val databaseProvider: SqliteQueryAdapter
    @JvmField
    val syncSetup: SyncPlan
    /**
     * The socket manager is only built when webSocketManager is first read, and the lambda passes
     * this manager to it.
     */
    val socketManagerLazy: LazyValue<WebSocketManager>
    /**
     * Scope caches, keyed by context name and then by context row index; the code here only uses
     * the "restaurant" key.
     */
    val restaurants = LinkedHashMap<String, MutableMap<Long, ScopeCache>>()
    val debugTag: String
    /**
     * This same set instance is given to CacheManager in init.
     */
    val registeredTables = LinkedHashSet<CoroutineStateHolder>()
    val syncManager: CacheManager
    val checkStore: DataSource
    /**
     * One listener per subscription. removeSession, reset and closeAll close a listener when they
     * drop it.
     */
    val pendingSessions = LinkedHashMap<SyncScopeSubscription, Restaurant>()
    val cookieStorage = AcceptAllCookiesStorage()

    /**
     * Defaults to the CIO engine and can be replaced through httpEngine.
     */
    var engineFactory: HttpClientEngineFactory<HttpClientEngineConfig> = CIO

    init {
        this.databaseProvider = databaseProvider
        this.syncSetup = syncSetup
        this.debugTag = debugTag
        // One CacheStore instance is shared by CacheManager and DataSource.
        val cacheStore = CacheStore(databaseProvider, syncSetup)
        this.syncManager =
            CacheManager(databaseProvider, syncSetup, cacheStore, registeredTables, debugTag)
        this.checkStore = DataSource(databaseProvider, syncSetup, cacheStore)
        this.socketManagerLazy =
            LazyValue { WebSocketManager(this, authenticator) }
    }

    class LoggerProvider : Deserializable {
        override val logger: Logger2 get() = Deserializable.EventHubHolder.defaultLogger()
    }

    val webSocketManager: WebSocketManager
        get() = socketManagerLazy.value

    /**
     * The existing session for the device is kept when both the URL and the scope list are equal.
     * The lists are compared in order, so the same scopes in a different order count as a change
     * and replace the session.
     */
    fun connect(
        connectorUrl: String,
        deviceId: String,
        scopes: Iterable<Scope>,
    ) {
        val ws = webSocketManager
        val scopeList = scopes.toList()
        val urls = ws.urls
        val existing = urls[deviceId]
        if (existing == null || existing.url != connectorUrl || existing.scopes != scopeList) {
            // The replaced session is scheduled to close before the new one takes its key.
            existing?.scheduleClose()
            urls[deviceId] = ws.Session(deviceId, connectorUrl, scopeList)
            // Start every session that is not running yet.
            val idle = urls.values.filter { !it.started }
            // Launches the new session, and any other that has not started, in the socket
            // manager's scope. lastError is cleared on each launch.
            for (session in idle) {
                // A job left from earlier is cancelled so that two runs of one session do not
                // overlap.
                session.job?.cancel()
                ws.lastError = null
                session.started = true
                session.job = ws.scope.launch { ws.runSession(session) }
            }
        }
    }

    fun checkInitialized() {
        if (!syncManager.initialized) {
            throw RuntimeException("You must first call ralveNor.init() and wait for it to finish")
        }
    }

    /**
     * A device id with no session does nothing once the initialization check has passed.
     */
    fun disconnect(deviceId: String) {
        checkInitialized()

        val ws = webSocketManager
        ws.urls.remove(deviceId)?.scheduleClose()
    }

    fun disconnectUrl(url: String) {
        val ws = webSocketManager
        val urls = ws.urls
        val pending = mutableListOf<WebSocketManager.Session>()
        for (session in urls.values) {
            if (session.url == url) pending.add(session)
        }
        // Matches are collected first and removed afterwards, so the urls map is not changed while
        // its values are being iterated.
        for (session in pending) {
            urls.remove(session.deviceId)
            session.scheduleClose()
        }
    }

    @Throws(ZeroClosedException::class)
    suspend fun initialize(): RalveNorManager {
        // The tag is set on the database before syncManager.initialize runs. The manager is
        // returned so calls can be chained.
        databaseProvider.debugTag = debugTag
        syncManager.initialize()
        Deserializable.EventHubHolder.defaultLogger().d(debugTag) { "initialized" }
        return this
    }

    fun removeScopes(
        localIndex: Long,
        vararg scopes: String,
    ) {
        checkInitialized()
        val restaurants = restaurants["restaurant"]
        // Nothing happens unless a scope cache exists for localIndex.
        val restaurant = restaurants?.get(localIndex)
        if (restaurant != null) {
            // Each scope name is turned into an id through the cache's registry; names with no
            // subscription are skipped. The results of the map are not used.
            scopes.map { scope ->
                val id = restaurant.scopeRegistry.getScope(scope)
                val result = restaurant.subscriptions.remove(id)
                if (result != null) {
                    restaurant.client.unsubscribe(result.subscription)
                } else false
            }
        }
    }

    @Throws(ZeroClosedException::class)
    suspend fun start(): RalveNorManager {
        this.syncManager.start()
        return this
    }

    @Throws(Exception::class)
    fun setConflictResponder(
        tableName: String,
        onConflict: ConflictResolver,
    ) {
        val syncManager: CacheManager = this.syncManager

        // Only tables named in the sync setup can take a responder. A second call for the same
        // table replaces the first responder.
        if (!syncManager.syncSetup.tableNames.contains(tableName)) {
            throw Exception(
                "Can not set conflict responder for '$tableName'." +
                        " Table not in sync-setup."
            )
        }
        syncManager.conflictResponders[tableName] = onConflict
    }

    fun removeSession(subscription: SyncScopeSubscription): Boolean {
        checkInitialized()
        val restaurants = this.restaurants
        val owner = subscription.restaurant
        val localScope = owner.scopeRegistry
        val scopeRestaurants = restaurants["restaurant"]
        if (scopeRestaurants != null) {
            val index = owner.localIndex
            val restaurant = scopeRestaurants[index]
            // Removes the first entry whose value is this subscription.
            restaurant?.subscriptions?.values?.remove(subscription)
            // A scope cache left with no subscriptions is dropped from the map.
            if (restaurant != null && restaurant.subscriptions.isEmpty()) {
                restaurants["restaurant"]?.remove(index)
            }
        }
        // Returns false when the subscription had no pending listener.
        return pendingSessions.remove(subscription)?.close() ?: false
    }

    /** Tables' merge rules and listeners of applied remote changes (TranslationCacheExtension). */
    val extensions: MutableList<app.sync2.DefaultChangeListener> get() = syncManager.listeners.let { set ->
        object : java.util.AbstractList<app.sync2.DefaultChangeListener>() {
            override val size: Int get() = set.size
            override fun get(index: Int) = set.elementAt(index)
            // The index is ignored; the element is simply added to the listeners collection, so
            // its position follows that collection's order.
            override fun add(index: Int, element: app.sync2.DefaultChangeListener) {
                set.add(element)
            }
        }
    }

    /** The merge rule of [tableName] (app/tellezo). */
    fun registeredTables(tableName: String, handler: ConflictResolver) = setConflictResponder(tableName, handler)

    var httpEngine: HttpClientEngineFactory<HttpClientEngineConfig>
        get() = engineFactory
        set(value) {
            @Suppress("UNCHECKED_CAST")
            engineFactory = value
        }

    val cookiesStorage: AcceptAllCookiesStorage get() = cookieStorage

    fun socketManager(): WebSocketManager = webSocketManager

    /** Told when a sync server refuses this app's database version (device id, version it wants). */
    var incompatibleVersionListener: ((String, Int) -> Unit)?
        get() = webSocketManager.config?.let { handler -> { deviceId: String, version: Int -> handler(deviceId, version) } }
        set(value) {
            // Setting null clears the handler. The getter wraps the stored handler in a new lambda
            // on every read.
            webSocketManager.config = value?.let { f -> app.pos.ui2.IncompatibleVersionHandler { deviceId, version -> f(deviceId, version) } }
        }

    /** The sync endpoints a connection is open to right now (the cloud, or a LAN POS). */
    val connectedUris: androidx.lifecycle.LiveData<List<android.net.Uri>> by lazy {
        // Starts as an empty list and is filled in as clients connect and disconnect.
        val uris = androidx.lifecycle.MutableLiveData<List<android.net.Uri>>(emptyList())
        // postValue lets the listener callbacks update the list from any thread. Only clients
        // flagged isClient are listed.
        fun post() = uris.postValue(webSocketManager.clients.filter { it.isClient }.map { android.net.Uri.parse(it.url) })
        // Thanks to lazy, the listener is registered once, on first access.
        webSocketManager.addConnectionsListener(object : app.sync2.ClientListener {
            override fun onClientConnect(client: io.ralvenor.net.WSSyncClient, userId: String, deviceId: String) = post()
            override fun onClientDisconnect(client: io.ralvenor.net.WSSyncClient) = post()
            // Version mismatches do not change the list of endpoints.
            override fun onIncompatibleVersion(expectedRev: String, incompatibleRev: String, error: Int) = Unit
        })
        uris
    }

    /** The manager itself, as the scope caches' client. */
    val client: RalveNorManager get() = this

    /** The subscribed scopes, by context and context row. */
    val subscriptions: Map<String, MutableMap<Long, ScopeCache>> get() = restaurants

    /** A value of the sync engine's config store, or [default] when it has none. */
    suspend fun getConfig(key: String, default: ConfigInt): Int = databaseProvider.configStore.getInt(key) { default.value }

    /** Runs [block] while this device holds the lock of [name] on the connections (LOCK). */
    suspend fun <T> withChannel(name: String, block: suspend () -> T): T {
        for (client in webSocketManager.clients) {
            // A failed lock is logged and the remaining clients are still tried; block runs either
            // way.
            try {
                client.lock(name)
            } catch (e: Exception) {
                Deserializable.EventHubHolder.defaultLogger().error(debugTag, e)
            }
        }
        return block()
    }

    /** Connects to the POS at [url] (its device [deviceUuid]), or to the cloud. */
    suspend fun autoSyncWith(url: String?, deviceUuid: String?) = app.pos.ConnectSyncJob(url, this, deviceUuid).run()

    /** Starts the sessions that are not running. */
    fun connect() {
        val ws = webSocketManager
        // Unlike the three-argument connect, this neither cancels old jobs nor clears lastError.
        for (session in ws.urls.values.filter { !it.started }) {
            session.started = true
            session.job = ws.scope.launch { ws.runSession(session) }
        }
    }

    /** Forgets every scope subscription. */
    fun reset() {
        // Only subscriptions are dropped; sessions in the socket manager keep running.
        for (session in pendingSessions.values) session.close()
        pendingSessions.clear()
        restaurants.clear()
    }

    /** Stops syncing and closes the sessions, the connections and the database connection. */
    suspend fun closeAll() {
        // coroutineScope waits for the shutdown block to finish before closeAll returns.
        kotlinx.coroutines.coroutineScope { closeAllLambda(this@RalveNorManager)(this) }
    }

}
