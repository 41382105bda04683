package app.printing

import app.deviceid.RalveNorManager
import auth.AuthRequestConfig
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.Routing
import io.ktor.server.routing.get
import io.ktor.server.websocket.webSocket
import java.io.File
import java.security.KeyStore
import mk.ebar.management.services.PosService

/**
 * The LAN server's routes: GET /device answers the POS's terminal UUID (other terminals match it
 * against the POS row's deviceUUID), GET /name the POS's name, GET /cert its certificate, and the terminals' WebSocket sync at / (the POS's sync URL has an empty path).
 */
class RoutingSetup(
    private val callOutConfig: AuthRequestConfig,
    private val ralveNor: RalveNorManager,
    private val service: PosService,
) : (Routing) -> Unit {
    override fun invoke(routing: Routing) {
        routing.get("/device") { call.respondText(service.terminalUuid) }
        routing.get("/name") { call.respondText(service.localPosName) }
        // The POS's certificate, read from its plain port (the sync URL's cert_port) by the terminals that sync over TLS.
        routing.get("/cert") {
            val store = KeyStore.getInstance("JKS").apply {
                File(service.filesDir, "server.jks").inputStream().use { load(it, service.keyStorePassword.toCharArray()) }
            }
            call.respondBytes(store.getCertificate(service.keyStoreName).encoded)
        }
        // The sync of the other terminals: the same protocol as the cloud's.
        routing.webSocket("/") { WebSocketSyncHandler(ralveNor.webSocketManager, ralveNor)(this) }
    }
}
