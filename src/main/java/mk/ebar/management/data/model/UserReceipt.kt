/*
 * Holds one receipt's summary: table, number, total, creation time, optional employee, order type
 * and order sources.
 */
package mk.ebar.management.data.model

data class UserReceipt (
    val id: Long,
    val tableId: Long,
    val receiptNum: Int,
    val totalPrice: Double,
    val created: Long,
    val employeeId: Long?,
    val orderType: ReceiptOrderType,
    val qrOrders: Int,
    val webOrders: Boolean,
)
