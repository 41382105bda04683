package app.pos

import mk.ebar.management.data.model.StockType

class StockTypeDelete(
    private val owner: MenuRepository, private val stockType: StockType
) {
    suspend fun invoke() {
    // Only stockType.id is used; the rest of the object is ignored.
    owner.database.stockTypeDao().delete(stockType.id)
    }
}
