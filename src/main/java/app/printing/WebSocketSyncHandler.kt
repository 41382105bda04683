/*
 * For each WebSocket session, wraps the session in a FrameSender, creates a sync client from the
 * manager with the config's syncManager and the call, and runs it with 5000L and 5000L.
 */
package app.printing

import app.deviceid.RalveNorManager
import io.ktor.server.websocket.DefaultWebSocketServerSession
import app.sync2.FrameSender
import app.sync2.WebSocketManager

class WebSocketSyncHandler(
    val manager: WebSocketManager,
    val config: RalveNorManager
   ) : suspend (DefaultWebSocketServerSession) -> Unit {
    override suspend fun invoke(session: DefaultWebSocketServerSession) {
        val sender = FrameSender(session)
        manager.createClient(config.syncManager,
            sender, session.call
        ).use { // closes the client once it is done
            it.runSession(5000L, 5000L)
        }
    }

}
