/*
 * Reports whether any production department of the restaurant is bound to this device's UUID. It
 * reads the DAO through the activity's view model, not through the database argument.
 */
package app.orders

import mk.ebar.management.data.AppDatabase
import mk.ebar.management.ui.pos.ProductionOrdersActivity

class DeviceDepartmentCheck(private val activity: ProductionOrdersActivity, private val restaurantId: Long) : Function1<AppDatabase, Boolean> {
    override fun invoke(database: AppDatabase): Boolean {
        return activity.viewModel.database.productionDepartmentDao.getByRestaurantId(restaurantId).any {
            it.deviceUUID == activity.viewModel.repository.localDeviceUuid
        }
    }
}
