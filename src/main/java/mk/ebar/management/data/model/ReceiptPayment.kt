/*
 * Room entity for one payment toward a receipt. The id and timestamps get defaults when the object
 * is built.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import app.util2.AppUtils

@Entity
data class ReceiptPayment(
    override var id: Long = AppUtils.nextId(),
    val receiptId: Long,
    var employeeId: Long,
    val identificationId: Long? = null,
    val type: ReceiptPaymentType,
    val amount: Double,
    val applied: Long = 0,
    var created: Long = AppUtils.nowMillis(),
    val updated: Long = AppUtils.nowMillis(),
    val comment: String = "",
) : DelIdModel()
