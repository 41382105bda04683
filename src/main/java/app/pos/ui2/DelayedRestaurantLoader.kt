package app.pos.ui2

import app.orders.ProductionSyncLambda
import app.pos.ui.ResultHandler
import app.util2.AppUtils
import kotlinx.coroutines.delay

internal class DelayedRestaurantLoader(
    private val fragment: RestaurantFragment,
    private val restaurantId: Long
) {

    suspend fun load() {
        // Suspends for one second first, so the lookup always starts at least that long after
        // load() is called.
        delay(1000)
        val ioJob = AppUtils.asyncInLifecycleAuto(fragment) {
            fragment.createViewModel().repository.database.restaurants.restaurantDao().getRestaurantId(restaurantId)
        }
        // Both handlers are attached before start(), so an early success or error still reaches
        // them.
        ioJob.let {
            it.onSuccess = ProductionSyncLambda(fragment, 1, restaurantId)
            it.onError = ResultHandler(fragment, 2)
            it.start()
        }
    }
}
