/*
 * Deletes one warehouse row by its id through the warehouse DAO.
 */
package app.pos

import mk.ebar.management.data.model.Warehouse

class WarehouseDeleteAction(
    private val owner: PosRepository,
    private val warehouse: Warehouse,
) {
    suspend operator fun invoke() {
        owner.database.warehouseDao.delete(warehouse.id)
    }
}
