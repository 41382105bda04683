/*
 * Writes an empty string as the receipt's stored note and records a RECEIPT_NOTE change with the
 * given note and an empty string as its two values. invoke only runs execute, and the extra
 * constructor drops its continuation argument.
 */
package app.pos

import mk.ebar.management.data.model.ReceiptEventType

class SetReceiptNoteCoroutine(
    private val repository: ReceiptManager,
    private val receiptId: Long,
    private val note: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(repository: ReceiptManager, receiptId: Long, note: String, continuation: kotlin.coroutines.Continuation<*>?) : this(repository, receiptId, note)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute(): Unit {
        repository.database.receiptDao().setNote(receiptId, "")
        repository.logReceiptChange(ReceiptEventType.RECEIPT_NOTE, receiptId, note, "")
    }
}
