package app.printing

import app.restaurant.RestaurantPickerViewModel
import app.restaurant.RestaurantPosLiveData
import io.ktor.server.routing.RegexRoutingKt
import io.ktor.server.routing.Route
import kotlin.jvm.functions.Function2

/**
 * Kind 0 returns POS-printing receipts for the session's restaurant. Kind 1 wraps a restaurant
 * list in RestaurantPosLiveData. Other kinds pass a Function2 and a Route to RegexRoutingKt.d.
 */
class PosPrintingLambda(
    val owner: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any?{
        when (kind){
            0 -> {
                val service = owner as TicketPrintingService
                return service.getDatabase().receiptDao().getForPosPrinting(service.getSession().repository.restaurantId)
            }
            1 -> {
                // List<*> leaves element types unchecked here.
                val restaurants = p1 as List<*>
                val viewModel = owner as RestaurantPickerViewModel
                return RestaurantPosLiveData(viewModel, restaurants)
            }
            else -> {
                val callback = owner as Function2<*, *, *>
                val routeResolve = p1 as Route
                return RegexRoutingKt.d(callback, routeResolve)
            }
        }
    }
}
