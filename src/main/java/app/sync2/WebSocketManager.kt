package app.sync2

import app.pos.ui2.IncompatibleVersionHandler
import app.query.graph.Scope
import app.sync.SyncManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.websocket.webSocket
import io.ralvenor.net.WSSyncClient
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Holds the sync sessions, clients and listeners for one device. They all share one HTTP client
 * and one single-threaded coroutine scope.
 */
class WebSocketManager(
    private val syncManager: SyncManager,
    private val authenticator: ClientModeStub,
    private val cookiesStore: AcceptAllCookiesStorage,
    ktorClientEngine: HttpClientEngineFactory<*>
) {
    private val deviceId = syncManager.debugTag
    private val sessions = ConcurrentHashMap<String, Session>()
    private val clients = Collections.newSetFromMap(ConcurrentHashMap<WSSyncClient, Boolean>())
    private val listeners = Collections.newSetFromMap(ConcurrentHashMap<ClientListener, Boolean>())
    /**
     * One thread, so work launched here runs one piece at a time, in launch order.
     */
    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    private var httpClient: HttpClient = HttpClient(ktorClientEngine, ConfigurationHandler(this, 0))

    var userId: String? = null
    var config: IncompatibleVersionHandler? = null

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
        private val sessionId: String,
        private val url: String,
        private val filters: List<Scope>,
    ) {
        private var client: WSSyncClient? = null
        private var job: Job? = null
        private var closed = false

        suspend fun connect() {
            // The block lives as long as the connection, so connect suspends until the socket
            // session ends.
            httpClient.webSocket(WebSocketUrlBlock(this@WebSocketManager, this)) {
                handleConnection(deviceId, sessionId, this@Session)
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
         * The scope cancelled here belongs to the manager and is shared by every session. The
         * client is stopped before the scope is cancelled, and closed afterwards.
         */
        suspend fun disconnect() {
            closed = false
            val client = client
            if (client != null) client.stop()
            scope.cancel()
            this.client?.close()
            this.client = null
            job = null
        }
    }
}
