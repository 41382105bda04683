package app.pos

import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptLog
import mk.ebar.management.data.model.Role

class InsertReceiptLogAction(
    private val owner: RestaurantSyncController,
    private val receiptId: Long,
    private val eventType: ReceiptEventType,
    private val sourceId: Long,
    private val note: String,
    private val detail: String
) {
    /**
     * Log rows start with synced = false, userId 0 and Role.NONE, so no acting user is recorded.
     */
    suspend operator fun invoke() {
        (owner.components.database.getReceiptLogDao().insert(
            ReceiptLog(receiptId = receiptId, userId = 0L, role = Role.NONE, synced = false,
                eventType = eventType, sourceId = sourceId, note = note, detail = detail)))
    }
}
