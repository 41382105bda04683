/*
 * Sets a stock type's unit of measure by storing the enum's ordinal, so reordering UnitOfMeasure
 * constants changes what stored values mean.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.StockType
import mk.ebar.management.data.model.UnitOfMeasure

class SetUnitOfMeasureAction(
    private val holder: PosRepository,
    private val stockType: StockType,
    private val unitOfMeasure: UnitOfMeasure,
) {
    suspend fun CoroutineScope.invoke() {
        holder.getDatabase().stockTypeDao.setUoM(stockType.id, unitOfMeasure.ordinal)
    }
}
