/*
 * Deletes a stock type row by its id, and when called as a suspend function of a scope it ignores
 * the scope.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope

import mk.ebar.management.data.model.StockType

class StockTypeDelete(
    private val owner: MenuRepository, private val stockType: StockType
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
    owner.database.stockTypeDao().delete(stockType.id)
    }
}
