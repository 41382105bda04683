/*
 * Header of a stock receiving, stored as one Room row. Its line items live in their own table and
 * are attached here only in memory.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.util2.nextId
import app.util2.nowMillis

@Entity(tableName = Constants.TB_RECEIVED_STOCK)
data class ReceivingStock(
        @PrimaryKey
        override var id: Long = nextId(),
        val companyId: Long,
        var  senderId: Long,
        var  employeeId: Long,
        var  sendingNumber: String,
        var  invoiceNumber: String = "",
        var created: Long = nowMillis(),
        val updated: Long = nowMillis()

): BaseIdModel() {
    /**
     * Not a column. Null means the items were not loaded, and insertOrUpdateRecursive then leaves
     * the stored items untouched.
     */
    @Ignore
    var items: List<ReceivingStockItem>? = null
}
