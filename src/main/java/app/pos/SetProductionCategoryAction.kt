/*
 * Assigns a production category to a production department by storing the category's id on the
 * department's row.
 */
package app.pos

import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.ProductionDepartment

class SetProductionCategoryAction(val owner: PosRepository, val department: ProductionDepartment, val category: ProductionCategory) {
    suspend fun run() {
        this.owner.database.productionDepartmentDao().setProductionCategory(this.department.id, this.category.id)
    }
}
