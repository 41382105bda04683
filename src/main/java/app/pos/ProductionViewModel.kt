package app.pos

import android.content.Context
import app.database.SwitchableLiveData
import mk.ebar.management.data.model.ProductionDepartment

/**
 * The kitchen or bar display's repository: order statuses of the departments it shows.
 */
class ProductionViewModel(context: Context, repository: RestaurantSyncController) : ReceiptOrderManager(context, repository) {
    val departments = SwitchableLiveData<List<ProductionDepartment>>()
}
