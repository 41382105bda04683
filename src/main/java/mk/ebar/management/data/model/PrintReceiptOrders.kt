/*
 * A data-class implementation of PrintReceipt that narrows table name, group and floor to non-null
 * types.
 */
package mk.ebar.management.data.model

data class PrintReceiptOrders(
    override val receiptId: Long,
    override val created: Long,
    override val tableName: String,
    override val tableGroup: String,
    override val tableFloor: String,
    override val customerName: String?,
    override val employeeName: String?,
    override val note: String,
    override val receiptNum: Int )
: PrintReceipt
