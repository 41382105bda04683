/*
 * Function with two roles chosen by kind. A nonzero kind takes a list, starts the ticket printing
 * service when the list is non-empty, and returns Unit. Kind zero returns whether a Uri's host
 * equals the held string.
 */
package app.orders

import android.content.Context
import android.net.Uri
import app.pos.ui2.RestaurantFragment
import app.printing.TicketPrintingService
import mk.ebar.management.ui.pos.PoSOrdersActivity

internal class UriHostMatchOrSyncFunction(private val value: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        if (kind != 0) {
            // On this path value must be a RestaurantFragment; on the kind-zero path it must be a
            // String.
            val list = o as List<*>
            if (!list.isEmpty()) {
                val context: Context = (value as RestaurantFragment).requireContext()

                TicketPrintingService.Companion.javaClass
                TicketPrintingService.Companion.start(context, null)
            }
            return Unit
        }
        PoSOrdersActivity.lastFragmentClass
        return (o as Uri).host == value as String
    }
}
