/*
 * Room entity logging one receipt event: acting employee and role, restaurant, time, source id,
 * and old and new string values.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util2.nextId
import app.util2.nowMillis

@Entity
data class ReceiptLog(
    @PrimaryKey
    override var id: Long = nextId(),
    val restaurantId: Long,
    val employeeId: Long,
    val role: Role,
    val admin: Boolean = false,
    val time: Long = nowMillis(),
    val event: ReceiptEventType,
    val sourceId: Long,
    val oldValue: String,
    val newValue: String,
) : BaseIdModel()

/**
 * Returns a new ReceiptTracking on each call.
 */
fun receiptTracking(): ReceiptTracking = ReceiptTracking()
