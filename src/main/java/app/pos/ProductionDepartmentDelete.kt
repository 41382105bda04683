/*
 * Deletes one production department row by its id through the repository's database DAO.
 */
package app.pos

import mk.ebar.management.data.model.ProductionDepartment

class ProductionDepartmentDelete(
    private val owner: MenuRepository, private val department: ProductionDepartment
) {
    suspend fun invoke() {
    owner.database.productionDepartmentDao().delete(department.id)
    }
}
