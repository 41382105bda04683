/*
 * Runs one WebSocket connection from start to end. The manager's authenticator turns the request
 * into a sync client, which is registered, announced to the listeners in ListenerComparator order,
 * and run with the authenticator's interval and timeout. It is then unregistered. Each failure
 * maps to its own close reason. An incompatible database stores a version on the shared manager,
 * which the listeners hear about at the end.
 */
package app.sync2

import app.logging.LoggerFactory
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.CloseReason
import io.ktor.websocket.close
import io.ralvenor.net.WSSyncClient
import io.ralvenor.net.auth.IncompatibleDatabase
import java.io.EOFException
import java.util.concurrent.CancellationException

class ConnectionHandler(
    private val info: WebSocketManager.Session,
    private val manager: WebSocketManager,
) {

    suspend operator fun invoke(session: DefaultClientWebSocketSession) {
        val deviceId = manager.deviceId
        val wsClients = manager.clients
        val listeners = manager.listeners
        val sessionId = info.sessionId
        val headers = info.url
        // Cleared first so no earlier client stays attached to this session while authentication
        // runs.
        info.client = null
        val sender = FrameSender(session)
        try {
            // May throw IncompatibleDatabase before any client is registered.
            val client = manager.authenticator.handleClientRequest(manager.syncManager, headers, sender, sessionId)
            client.filters = info.filters
            info.client = client
            wsClients.add(client)
            // Sync listeners with no pending scopes come first, then plain listeners, then those
            // with pending scopes (keys -1, 0, 1).
            listeners.sortedWith(ListenerComparator()).forEach { it.onClientConnect(client, sessionId, headers) }
            try {
                client.runSession(manager.authenticator.interval, manager.authenticator.timeout)
                // A session that ended (the other end closed it) leaves no client behind either.
                disconnectClient(client, wsClients, listeners)
            } catch (ex: Exception) {
                // A failing session run tears the client down before the error is handled below
                disconnectClient(client, wsClients, listeners)
                throw ex
            }
        } catch (ex: EOFException) {
            ex.printStackTrace()
            LoggerFactory.logger {}.i(deviceId) { "Connection closed" }
        } catch (ex: CancellationException) {
            session.close(CloseReason(CloseReason.Codes.NORMAL, "Canceled"))
        } catch (ex: IncompatibleDatabase) {
            session.close(CloseReason(CloseReason.Codes.NORMAL, "Incompatible"))
            // Kept on the manager for the final step below; a null message is stored as "1".
            manager.incompatibleVersion = ex.message ?: "1"
        } catch (ex: Exception) {
            LoggerFactory.logger {}.e(deviceId) { ex.stackTraceToString() }
            session.close(CloseReason(CloseReason.Codes.INTERNAL_ERROR, ex.message ?: "System error"))
        }
        try {
            // Runs after every outcome while incompatibleVersion is set. A non-numeric value is
            // reported as version 0.
            manager.incompatibleVersion?.let {
                val version = it.toIntOrNull() ?: 0
                listeners.forEach { it.onIncompatibleVersion(sessionId, headers, version) }
            }
        } catch (ex: Exception) {
            // Listener errors here are printed and never rethrown.
            ex.printStackTrace()
        }
    }

    private fun disconnectClient(
        client: WSSyncClient,
        wsClients: MutableSet<WSSyncClient>,
        listeners: Iterable<ClientListener>,
    ) {
        try {
            wsClients.remove(client)
            client.close()
            listeners.forEach { it.onClientDisconnect(client) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Only clears the field if it still holds this client, so a different client assigned
            // meanwhile is kept.
            if (info.client == client) {
                info.client = null
            }
        }
    }
}
