package app.printing

import app.restaurant.RestaurantPickerViewModel
import app.restaurant.RestaurantPosLiveData

/**
 * Kind 0 returns POS-printing receipts for the session's restaurant. Kind 1 wraps a restaurant
 * list in RestaurantPosLiveData. Other kinds return Unit.
 */
class PosPrintingLambda(
    val owner: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any?{
        when (kind){
            0 -> {
                val service = owner as TicketPrintingService
                return service.getDatabase().receiptDao().getForPosPrinting(service.deviceUuid)
            }
            1 -> {
                // List<*> leaves element types unchecked here.
                @Suppress("UNCHECKED_CAST")
                val restaurants = p1 as List<app.restaurant.RestaurantItem>
                val viewModel = owner as RestaurantPickerViewModel
                return RestaurantPosLiveData(viewModel, restaurants)
            }
            else -> return Unit
        }
    }
}
