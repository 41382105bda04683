/*
 * Runs ReceiptOrderManager.settleReceipt inside a coroutine and passes the receipt, POS id and
 * final flag through unchanged.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.Receipt

class CloseReceiptCoroutine(
    private val service: ReceiptOrderManager,
    private val receipt: Receipt,
    private val posId: Long,
    private val isFinal: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.settleReceipt(receipt, posId, isFinal)
    }
}
