/*
 * Starts the POS, ticket printing and background sync services in that order, passing the
 * application context to the two that take one.
 */
package app.pos

import app.printing.TicketPrintingService
import mk.ebar.management.App
import mk.ebar.management.services.BackgroundSyncService
import mk.ebar.management.services.PosService

class StartupSyncLambda {
    suspend operator fun invoke(): Any? {
        PosService.start(App.getAppContext())
        TicketPrintingService.start()
        BackgroundSyncService.start(App.getAppContext())
        return Unit
    }
}
