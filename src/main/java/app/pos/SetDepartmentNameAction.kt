package app.pos

import mk.ebar.management.data.model.ProductionDepartment

class SetDepartmentNameAction(val owner: PosRepository, val department: ProductionDepartment, val name: String) {
    suspend fun run() {
        // The department keeps a translation id for its name, not the text itself.
        this.owner.database.productionDepartmentDao().setName(this.department.id, this.owner.database.translationDao().getOrCreate(this.name))
    }
}
