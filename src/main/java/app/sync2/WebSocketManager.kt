package app.sync2

import app.pos.ui2.IncompatibleVersionHandler
import app.query.graph.Scope
import app.sync.SyncManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.pluginOrNull
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ralvenor.net.WSSyncClient
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Holds the sync sessions, clients and listeners for one device. They all share one HTTP client
 * and one single-threaded coroutine scope.
 */
class WebSocketManager(
    val syncManager: SyncManager,
    val authenticator: ClientModeStub,
    private val cookiesStore: AcceptAllCookiesStorage,
    ktorClientEngine: HttpClientEngineFactory<*>
) {
    constructor(manager: app.deviceid.RalveNorManager, authenticator: ClientModeStub) :
        this(manager.syncManager, authenticator, manager.cookieStorage, manager.engineFactory)

    val deviceId = syncManager.debugTag
    private val sessions = ConcurrentHashMap<String, Session>()
    val clients = Collections.newSetFromMap(ConcurrentHashMap<WSSyncClient, Boolean>())
    val listeners = Collections.newSetFromMap(ConcurrentHashMap<ClientListener, Boolean>())

    /** The sessions by the device id of their other end. */
    val urls: MutableMap<String, Session> get() = sessions

    val cookieStorage: AcceptAllCookiesStorage get() = cookiesStore

    /** The last connection failure, cleared when a session starts. */
    var lastError: Throwable? = null
    /**
     * One thread, so work launched here runs one piece at a time, in launch order.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    val scope = CoroutineScope(dispatcher)
    var httpClient: HttpClient = HttpClient(ktorClientEngine) { ConfigurationHandler(this@WebSocketManager, 0)(this) }
        // A client handed in (the session's OkHttp client with its cookies) gets the WebSockets
        // plugin the sessions connect with.
        set(value) { field = if (value.pluginOrNull(WebSockets) != null) value else value.config { install(WebSockets) } }

    var incompatibleVersion: String? = null
    var config: IncompatibleVersionHandler? = null

    /** Keeps [session] connected: after a drop or failure it connects again after a pause. */
    suspend fun runSession(session: Session) {
        while (scope.isActive && session.job?.isCancelled != true) {
            try {
                session.connect()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                lastError = e
            }
            kotlinx.coroutines.delay(5000)
        }
    }

    suspend fun handleConnection(deviceId: String, sessionId: String, session: Session, socket: io.ktor.client.plugins.websocket.DefaultClientWebSocketSession) =
        ConnectionHandler(session, this)(socket)

    /**
     * The LAN server's end of a terminal's connection (app.printing.WebSocketSyncHandler): its client
     * answers the terminal's AUTH, subscriptions and data while it runs; the terminal's device id
     * comes with its AUTH. Closing it ends the connection.
     */
    fun createClient(syncManager: SyncManager, sender: FrameSender, call: io.ktor.server.application.ApplicationCall) =
        ServedClient(WSSyncClient(syncManager, sender, call.request.local.remoteAddress, call.request.local.remoteAddress, deviceId, "", false))

    inner class ServedClient(private val client: WSSyncClient) : java.io.Closeable {
        private val others = listeners.filter { it !is ClientSyncListener }

        init {
            clients.add(client)
            others.forEach { it.onClientConnect(client, client.url, client.url) }
        }

        suspend fun runSession(interval: Long, timeout: Long) = client.runSession(interval, timeout)

        override fun close() {
            clients.remove(client)
            client.close()
            others.forEach { it.onClientDisconnect(client) }
        }
    }

    fun addConnectionsListener(listener: ClientListener) {
        listeners.add(listener)
    }

    fun close() {
        scope.cancel()
        httpClient.close()
        dispatcher.close()
    }

    /**
     * A failure in one session is swallowed so the remaining sessions still get disconnected.
     */
    suspend fun closeAllSessions() {
        for (session in sessions.values) {
            try {
                session.disconnect()
            } catch (_: Exception) {
                // ignored
            }
        }
    }

    inner class Session(
        val sessionId: String,
        val url: String,
        val filters: List<Scope>,
    ) {
        var client: WSSyncClient? = null
        var job: Job? = null
        private var closed = false

        /** Launched: a later connect leaves it alone. */
        var started = false
        val deviceId: String get() = sessionId
        val scopes: List<Scope> get() = filters

        suspend fun connect() {
            // The block lives as long as the connection, so connect suspends until the socket
            // session ends.
            httpClient.webSocket(WebSocketUrlBlock(this@WebSocketManager, this)) {
                handleConnection(deviceId, sessionId, this@Session, this)
            }
        }

        /**
         * Fields are cleared before stopping, so a repeated call finds nothing left to close. The
         * client is closed only after the cancelled job has finished.
         */
        fun scheduleClose() {
            closed = false
            scope.launch {
                val job = job
                if (job == null) {
                    client?.let {
                        client = null
                        it.stop()
                        it.close()
                    }
                    return@launch
                }
                this@Session.job = null
                job.cancel()
                val client = client
                if (client == null) {
                    job.join()
                } else {
                    this@Session.client = null
                    client.stop()
                    job.join()
                    client.close()
                }
            }
        }

        /**
         * The job cancelled here belongs to this session alone; the manager's scope stays up. The
         * client is stopped before the job is cancelled, and closed afterwards.
         */
        suspend fun disconnect() {
            closed = false
            val client = client
            if (client != null) client.stop()
            job?.cancel()
            this.client?.close()
            this.client = null
            job = null
        }
    }
}

/** The holder of the sync connections' cookie store, as ConfigurationHandler names it. */
typealias WSClient = WebSocketManager
