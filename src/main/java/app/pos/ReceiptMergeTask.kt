/*
 * Merges other receipts into receiptId via the receipt DAO, then logs, per merged receipt, merge
 * events in both directions and one ORDER_RECEIPT_ID event per returned order receipt id.
 */
package app.pos

import mk.ebar.management.data.model.ReceiptEventType

/**
 * As a suspend function of CoroutineScope, an instance can be handed directly to a coroutine
 * builder.
 */
class ReceiptMergeTask(private val repository: ReceiptManager, private val receiptId: Long, private val otherReceipts: List<Long>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The receipt actions' argument order (receipt first). */
    constructor(receiptId: Long, repository: ReceiptManager, otherReceipts: List<Long>, continuation: kotlin.coroutines.Continuation<*>?) : this(repository, receiptId, otherReceipts)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val mergeMap = repository.database.receiptDao().mergerReceipts(repository.database, receiptId, otherReceipts)
        mergeMap.forEach { receipt ->
            val otherReceiptId = receipt.first
            val orderReceiptIds = receipt.second
            // Each log job is joined before the next call, so the logs follow this order; a null
            // job is not awaited.
            repository.logReceiptNumbers(ReceiptEventType.RECEIPT_MERGE, receiptId, null, otherReceiptId)?.join()
            repository.logReceiptNumbers(ReceiptEventType.RECEIPT_MERGE_TO, otherReceiptId, null, receiptId)?.join()
            orderReceiptIds.forEach { orderReceiptId ->
                repository.logReceiptNumbers(ReceiptEventType.ORDER_RECEIPT_ID, orderReceiptId, otherReceiptId, receiptId)?.join()
            }
        }
    }

}
