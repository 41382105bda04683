/*
 * Defines the Room row that links an order item to one stock type, with an original and an
 * adjusted quantity, plus two in-memory fields that callers fill. A unique index keeps one row per
 * order item and stock type. Deleting the order item cascades to its rows, while a stock type that
 * is still referenced cannot be deleted.
 */
package mk.ebar.management.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util2.nextId
import app.util2.nowMillis

@Entity(
    tableName = "order_item_stocks",
    foreignKeys = [
        ForeignKey(
            entity = StockType::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("stock_type_id"),
            onDelete = ForeignKey.NO_ACTION
        ),
        ForeignKey(
            entity = OrderItem::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("order_item_id"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = arrayOf(
        Index(
            value = ["order_item_id", "stock_type_id"],
            name = "ux_order_item_id_stock_type_id",
            unique = true
        )
    )
)
data class OrderItemStockItem(
    @PrimaryKey
    @ColumnInfo(name = "id")
    override var id: Long = nextId(),
    @ColumnInfo(name = "order_item_id", index = true)
    val orderItemId: Long,
    @ColumnInfo(name = "stock_type_id")
    val stockTypeId: Long,
    val quantity: Double = 1.0,
    @ColumnInfo(name = "adj_quantity")
    val adjQuantity: Double = 1.0,
    val created: Long = nowMillis(),
) : BaseIdModel() {

    // Loaded separately, not stored in this table
    @Ignore
    var stockType: StockType? = null


    @Ignore
    var productItem : ProductItem? = null

    // Needed after data-class copy(), which carries only constructor properties and so drops
    // stockType and productItem; returns this so calls can be chained.
    fun copyFields(other: OrderItemStockItem) : OrderItemStockItem {
        stockType = other.stockType
        productItem = other.productItem
        return this
    }

    // Packs both ids into one number, e.g. order item 7 and stock type 3 give 700000000003; the
    // result stays distinct while stock type ids are below 100000000000.
    @get:Ignore
    override val itemIdCode: Long get() = orderItemId * 100_000_000_000 + stockTypeId
}
