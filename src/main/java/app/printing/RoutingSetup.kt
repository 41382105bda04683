package app.printing

import app.deviceid.RalveNorManager
import auth.AuthRequestConfig
import io.ktor.server.response.respondText
import io.ktor.server.routing.Routing
import io.ktor.server.routing.get
import io.ktor.server.websocket.webSocket
import mk.ebar.management.services.PosService

/**
 * The LAN server's routes: GET /device answers the POS's terminal UUID (other terminals match it
 * against the POS row's deviceUUID), GET /name the POS's name, and the terminals' WebSocket sync at / (the POS's sync URL has an empty path).
 */
class RoutingSetup(
    private val callOutConfig: AuthRequestConfig,
    private val ralveNor: RalveNorManager,
    private val service: PosService,
) : (Routing) -> Unit {
    override fun invoke(routing: Routing) {
        routing.get("/device") { call.respondText(service.terminalUuid) }
        routing.get("/name") { call.respondText(service.localPosName) }
        // The sync of the other terminals: the same protocol as the cloud's.
        routing.webSocket("/") { ralveNor.webSocketManager.serve(this, call.request.local.remoteAddress) }
    }
}
