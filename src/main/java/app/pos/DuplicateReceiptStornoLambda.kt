/*
 * Runs the receipt DAO's duplicate storno for a receipt, its order pairs and a source id, then
 * passes the DAO's result to logTracking.
 */
package app.pos

import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.Receipt

class DuplicateReceiptStornoLambda(
    private val owner: OrderViewModel,
    private val receipt: Receipt,
    private val items: List<Pair<Order, Double>>,
    private val sourceId: Long,
) {
    suspend operator fun invoke(): Any? {
        val result = owner.getDatabase().receiptDao().duplicateReceiptStorno(owner.getDatabase(), receipt, items, sourceId, true)
        owner.logTracking(result)
        return Unit
    }
}
