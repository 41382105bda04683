/*
 * Renames a production department by resolving the new name to a translation id through
 * getOrCreate and storing that id on the department's row.
 */
package app.pos

import mk.ebar.management.data.model.ProductionDepartment

class SetDepartmentNameAction(val owner: PosRepository, val department: ProductionDepartment, val name: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: PosRepository, department: ProductionDepartment, name: String, continuation: kotlin.coroutines.Continuation<*>?) : this(owner, department, name)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        this.owner.database.productionDepartmentDao().setName(this.department.id, this.owner.database.translationDao().getOrCreate(this.name))
    }
}
