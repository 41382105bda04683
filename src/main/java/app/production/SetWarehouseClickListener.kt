package app.production

import android.content.DialogInterface
import mk.ebar.management.data.model.Warehouse

/**
 * Applies the chosen warehouse to the department on click. It does not check which button was
 * pressed.
 */
class SetWarehouseClickListener(
    private val productionDepartmentItem: ProductionDepartmentItem,
    private val warehouse: Warehouse
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        productionDepartmentItem.viewModel.restaurant.setProductionDepartmentWarehouse(
            productionDepartmentItem.productionDepartment,
            warehouse
        )
    }
}
