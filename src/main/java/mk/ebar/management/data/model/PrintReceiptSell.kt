/*
 * Holds what a sale receipt print needs: the PrintReceipt fields, the point-of-sale id, and a
 * mutable discount that defaults to 0.0.
 */
package mk.ebar.management.data.model

data class PrintReceiptSell(
        override val receiptId: Long,
        override val created: Long,
        val posId: Long,
        var discount: Double = 0.0,

        override val tableName: String,
        override val tableGroup: String,
        override val tableFloor: String,
        override val customerName: String?,
        override val employeeName: String?,
        override val note: String,
        override val receiptNum: Int,
) : PrintReceipt
