/*
 * Confirm-button handler that assigns the given warehouse to the item's production department
 * through the repository on a background coroutine. ProductionDepartmentItem's warehouse
 * confirmation dialog uses it.
 */
package app.production

import android.content.DialogInterface
import app.util2.AppUtils
import mk.ebar.management.data.model.Warehouse

class SetWarehouseClickListener(
    private val productionDepartmentItem: ProductionDepartmentItem,
    private val warehouse: Warehouse
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppUtils.launchOnIoNamed("setProductionDepartmentWarehouse") { productionDepartmentItem.viewModel.restaurant.setProductionDepartmentWarehouse(
            productionDepartmentItem.productionDepartment,
            warehouse
        ) }
    }
}
