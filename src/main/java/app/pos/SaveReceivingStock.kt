/*
 * Writes a receiving stock record, then, when it carries an item list, upserts those items and
 * deletes stored items of that stock that are no longer listed; runs directly or as a coroutine
 * block.
 */
package app.pos

import mk.ebar.management.data.model.ReceivingStock
import mk.ebar.management.data.model.updateOrInsert

class SaveReceivingStock(private val db: PosRepository, private val stock: ReceivingStock) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(db: PosRepository, stock: ReceivingStock, continuation: kotlin.coroutines.Continuation<*>?) : this(db, stock)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        db.database.receivingStockDao().updateOrInsert(stock)
        val items = stock.items
        // A null item list leaves the stored items untouched, while an empty list keeps none of
        // them.
        if (items != null) {
            db.database.receivedStockItemDao().updateOrInsert(items)
            db.database.receivingStockDao().deleteRemovedItems(stock.id, items.map { it.id })
        }
    }
}
