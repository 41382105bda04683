/*
 * One line of a stock receiving, linked to its header by receivingStockId. The id and timestamps
 * default to values produced when the object is built.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util2.nextId
import app.util2.nowMillis

@Entity(tableName = Constants.TB_RECEIVED_STOCK_ITEMS)
data class ReceivingStockItem(
        @PrimaryKey
override var id: Long = nextId(),
        val receivingStockId: Long,
        var warehouseId: Long,
        var stockType: Long,
        var quantity: Float,
        var price: Double,
        var tax: Float,
        val sellPrice: Double = 0.0,
        val discount: Float =0f,
        val created: Long = nowMillis(),
        val updated: Long = nowMillis()
): BaseIdModel()
