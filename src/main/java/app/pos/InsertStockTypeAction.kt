/*
 * Inserts a stock type for a restaurant with the given unit of measure, the first tax type's id
 * and the name's translation id.
 */
package app.pos

import mk.ebar.management.data.model.StockType
import mk.ebar.management.data.model.UnitOfMeasure

class InsertStockTypeAction(val owner: PosRepository, val name: String, val restaurantId: Long, val measure: UnitOfMeasure) {
    suspend fun run() {
        // With no tax type, nothing is inserted and no translation is created.
        val firstVatType = this.owner.database.taxTypeDao().getFirst() ?: return
        val taxTypeId = firstVatType.id
        val nameId = this.owner.database.translationDao().getOrCreate(this.name)
        this.owner.database.stockTypeDao().insert(
            StockType(
                restaurantId = this.restaurantId,
                taxTypeId = taxTypeId,
                name = nameId,
                uom = this.measure
            )
        )
    }
}
