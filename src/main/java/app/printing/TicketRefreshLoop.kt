/*
 * Periodically re-subscribes to working time until the service stops or the scope is cancelled.
 */
package app.printing

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class TicketRefreshLoop(private val service: TicketPrintingService, private val useShortDelay: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Re-registers the table observers after every delay while the service keeps running.
        while (service.running && scope.isActive) {
            // running is checked only before each wait, so one more pass runs if the service stops
            // during the delay.
            delay(if (useShortDelay) 7000L else service.refreshInterval)
            Log.d("TicketPrintingService", "WMT: Workers for Refresh Ticket-Printer-Service")
            service.getRepository().workingTime.observe(
                service, TicketPrintingService.ObserverAdapter(RoutingHandler(service, 0))
            )
        }
    }
}
