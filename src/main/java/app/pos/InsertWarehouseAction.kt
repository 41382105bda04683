/*
 * Stores the warehouse name as a translation id, then inserts a warehouse row for the restaurant
 * using that id.
 */
package app.pos

import mk.ebar.management.data.model.Warehouse

class InsertWarehouseAction(val restaurantId: Long, val owner: PosRepository, val name: String) {
    suspend fun run() {
        val translationDao = this.owner.database.translationDao()
        val nameId = translationDao.getOrCreate(this.name)
        this.owner.database.warehouseDao().insert(Warehouse(restaurantId = this.restaurantId, name = nameId))
    }
}
