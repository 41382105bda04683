package core

import app.pos.MixedActionFunction
import io.ktor.server.application.Application
import mk.ebar.management.services.PosService

/** The LAN server's module: WebSockets and the POS's routes (MixedActionFunction kind 1). */
fun Application.posModule(service: PosService) {
    MixedActionFunction(service, 1).invoke(this)
}
