/*
 * Ktor route handler that answers the call with the current session's POS id as plain text.
 */
package app.printing

import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import mk.ebar.management.services.PosService

class PosNameResponder(
    val service : PosService
   ) : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        context.call.respondText(
            service.session().posId,
        )
    }
}
