/*
 * Receipt header fields read for printing. The table, customer and employee fields may be null.
 */
package mk.ebar.management.data.model

interface PrintReceipt {
    val receiptId: Long
    val created: Long
    val tableName: String?
    val tableGroup: String?
    val tableFloor: String?
    val customerName: String?
    val employeeName: String?
    val note: String
    val receiptNum: Int
}
