/*
 * Creates a production department for a restaurant by turning the name into a translation id and
 * looking up the restaurant's production category id and warehouse id. It then inserts a row with
 * a fresh id.
 */
package app.pos

import app.util2.AppUtils
import mk.ebar.management.data.model.ProductionDepartment

class InsertProductionDepartmentAction(val restaurantId: Long, val owner: PosRepository, val name: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored, so this builds the same action as the primary
     * constructor.
     */
    constructor(restaurantId: Long, owner: PosRepository, name: String, continuation: kotlin.coroutines.Continuation<*>?) : this(restaurantId, owner, name)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val translationDao = this.owner.database.translationDao()
        val nameId = translationDao.getOrCreate(this.name)
        val productionCategoryId = this.owner.database.productionCategoryDao().getAnyIdByRestaurantId(this.restaurantId)
        val warehouseId = this.owner.database.warehouseDao().getAnyIdByRestaurantId(this.restaurantId)
        this.owner.database.productionDepartmentDao().insert(
            ProductionDepartment(AppUtils.newId(), nameId, this.restaurantId, productionCategoryId, warehouseId)
        )
    }
}
