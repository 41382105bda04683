/*
 * Cancels a receipt as a transfer to another POS. It appends a note with the reason and the target
 * POS's localized name to the receipt's comment, tagged with cancelReason "transfer", then cancels
 * the receipt with that comment and logs a RECEIPT_TRANSFER event.
 */
package app.pos

import app.logging.StreamUtils
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptDao
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.appendReceiptNote

class TransferReceiptCoroutine(
    private val receipt: Receipt,
    private val reason: String,
    private val pos: Pos,
    private val repository: ReceiptManager,
    private val employeeId: Long,
    private val status: ReceiptStatus?
) {
    suspend fun execute(): Unit {
        val newComment = receipt.comment.appendReceiptNote(
            "Префрлена во $reason (${pos.localizedName})",
            mapOf("cancelReason" to "transfer")
        )
        val receiptDao: ReceiptDao = repository.database.receiptDao()
        // This cancel overload also stores the new comment, so the transfer note is saved together
        // with the cancellation.
        receiptDao.cancel(receipt.id, employeeId, newComment)
        // The old value records only the previous status, which may be null. The new value records
        // the target POS id as a string together with CANCELED.
        repository.logReceiptStrings(
            ReceiptEventType.RECEIPT_TRANSFER,
            receipt.id,
            with(StreamUtils) { mapOf("status" to status).toLogString() },
            with(StreamUtils) {
                mapOf(
                    "posId" to pos.id.toString(),
                    "status" to ReceiptStatus.CANCELED
                ).toLogString()
            }
        )
    }
}
