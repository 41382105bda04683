/*
 * Writes one receipt log row through the receipt log DAO, built from the values this action was
 * created with.
 */
package app.pos

import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptLog
import mk.ebar.management.data.model.Role

/**
 * The receipt id is stored as restaurantId, detail as oldValue and note as newValue, while
 * eventType and sourceId pass through unchanged.
 */
class InsertReceiptLogAction(
    private val owner: RestaurantSyncController,
    private val receiptId: Long,
    private val eventType: ReceiptEventType,
    private val sourceId: Long,
    private val note: String,
    private val detail: String
) {
    /**
     * Log rows start with employee 0 and Role.NONE, so no acting user is recorded.
     */
    suspend operator fun invoke() {
        (owner.components.database.receiptLogDao().insert(
            ReceiptLog(restaurantId = receiptId, employeeId = 0L, role = Role.NONE,
                event = eventType, sourceId = sourceId, oldValue = detail, newValue = note)))
    }
}
