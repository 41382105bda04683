package mk.ebar.management.data.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Pairs a stock row with its stock type, which Room loads by matching stock_type_id to id.
 */
data class OrderItemStockItemType(

    @Embedded
    val productItem: OrderItemStockItem,

    @Relation(parentColumn = "stock_type_id", entityColumn = "id")
    val stockType: StockType? = null

)
