package app.pos.ui2

import app.orders.ProductionSyncLambda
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
            fragment.createViewModel().database.productionDepartmentDao().getRestaurantId(restaurantId)
        }
        // Both handlers are attached before start(), so an early success or error still reaches
        // them.
        ioJob.let {
            it.onSuccess = ProductionSyncLambda(fragment, 1, restaurantId)
            // A department that is gone is forgotten, as a POS that is gone is (PosLambda 3).
            it.onError = { fragment.createViewModel().syncController.settings.lastDepartment = 0L }
            it.start()
        }
    }
}
