/*
 * Reports whether this device serves the restaurant. It first looks for a production department of
 * the restaurant with the device's key, then for any POS whose terminal UUID is that key.
 */
package app.orders

import mk.ebar.management.data.AppDatabase
import mk.ebar.management.ui.pos.PoSOrdersActivity

class ProductionDepartmentCheck(private val activity: PoSOrdersActivity, private val restaurantId: Long) : (AppDatabase) -> Boolean {

    override fun invoke(database: AppDatabase): Boolean {
        val departments = activity.viewModel.database.productionDepartmentDao.getByRestaurantId(restaurantId)
        // The first matching department returns true, skipping the POS lookup.
        for (department in departments) {
            if (department.deviceUUID == activity.viewModel.repository.deviceKey) {
                return true
            }
        }
        return activity.viewModel.database.posDao.getByTerminalUUID(activity.viewModel.repository.deviceKey).isNotEmpty()
    }

}
