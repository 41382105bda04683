/*
 * Points a production department at another warehouse by storing the warehouse's id on the
 * department's row.
 */
package app.pos

import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.Warehouse

class SetDepartmentWarehouseAction(val owner: PosRepository, val department: ProductionDepartment, val warehouse: Warehouse) {
    suspend fun run() {
        this.owner.database.productionDepartmentDao().setWarehouse(this.department.id, this.warehouse.id)
    }
}
