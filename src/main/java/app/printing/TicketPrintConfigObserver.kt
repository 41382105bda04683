/*
 * Reacts to restaurant config updates by turning ticket printing on or off. It keeps the current
 * state in a BooleanRef shared with the service.
 */
package app.printing

import android.util.Log
import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType

class TicketPrintConfigObserver(
    val enabledFlag: Ref.BooleanRef,
    val owner: TicketPrintingService
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any?{
        val config = p1 as Map<RestaurantConfigType, RestaurantConfig>?
        Log.i("TicketPrintingService", "Restaurant configs updated")
        // A null config map changes nothing, and the flag keeps its old value.
        if (config == null) return Unit
        // A missing TICKET_PRINT_POS entry counts as disabled.
        val ticketPrintEnabled = config[RestaurantConfigType.TICKET_PRINT_POS]?.boolean() == true
        // The service is only called when the value flips, so repeated identical updates do not
        // restart or stop anything again.
        if (enabledFlag.element != ticketPrintEnabled) {
            enabledFlag.element = ticketPrintEnabled
            if (ticketPrintEnabled) {
                Log.i("TicketPrintingService", "Restaurant configs - TICKET_PRINT_POS enabled")
                owner.enableTicketPrinting()
            } else {
                Log.i("TicketPrintingService", "Restaurant configs - TICKET_PRINT_POS disabled")
                owner.observer.value.stopObserving()
            }
        }
        return Unit
    }
}
