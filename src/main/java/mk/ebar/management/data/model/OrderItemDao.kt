/*
 * Room DAO for OrderItem rows: it reads items by order id as LiveData, a List or a Single,
 * aggregates stock usage, and runs bulk updates of quantity and print status. Two default methods
 * chain calls. getByOrderIdRecursive loads an order's items and then attaches each item's stock
 * items and product. setQuantityAndUpdateOrderText writes a quantity and then rebuilds the text of
 * the owning order.
 */
package mk.ebar.management.data.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import io.reactivex.Single
import mk.ebar.management.data.AppDatabase
import app.util2.nowMillis

@Dao
interface OrderItemDao : BaseDao<OrderItem> {
    @Query("SELECT * FROM OrderItem WHERE orderId = :orderId")
    fun getByOrderIdLiveData(orderId: Long): LiveData<List<OrderItem>>

    @Query("SELECT * FROM OrderItem WHERE orderId = :orderId")
    fun getByOrderId(orderId: Long): List<OrderItem>

    /**
     * Sums the positive stock quantities of one stock type that have no priceWithVat and belong to
     * items with a nonzero quantity created strictly between fromTime and toTime. Groups by order,
     * so each row covers one order, and orderItemId and stockTypeId come from one row of that
     * group.
     */
    @Query("SELECT s.orderItemId, s.stockTypeId, SUM(s.quantity) as usedQuantity FROM " +
            "OrderItemStockItem as s INNER JOIN OrderItem as i ON s.orderItemId = i.id " +
            "WHERE s.stockTypeId = :stockTypeId AND s.priceWithVat IS NULL AND NOT i.quantity = 0 " +
            "AND s.quantity > 0 AND i.created>:fromTime AND i.created<:toTime " +
            "GROUP BY i.orderId ORDER BY i.price")
    fun getUsedByStockType(stockTypeId: Long, fromTime: Long, toTime: Long):
            LiveData<List<StockUsedByProduct>>

    /**
     * The transaction covers the list query and the two lookups made per item, so N items cost 1 +
     * 2N queries that all read one consistent state.
     */
    @Transaction
    fun getByOrderIdRecursive(db: AppDatabase, orderId: Long): List<OrderItem> =
            getByOrderId(orderId).onEach {
                it.stockItems = db.orderItemStockItemDao().getByOrderItemIdRecursive(db, it.id)
                it.product = db.productDao().getById(it.productId)
            }

    /**
     * Items with a null refOrderItemId come first, then items ascending by refOrderItemId, with
     * ties ordered by update time.
     */
    @Query("SELECT * FROM OrderItem WHERE orderId = :orderId ORDER BY refOrderItemId ASC NULLS FIRST, updated ASC")
    fun getByOrderIdOrderByIndex(orderId: Long): List<OrderItem>

    @Query("SELECT * FROM OrderItem WHERE orderId = :orderId ORDER BY refOrderItemId ASC NULLS FIRST, updated ASC")
    fun getByOrderIdOrderByIndexSingle(orderId: Long): Single<List<OrderItem>>

    @Query("SELECT * FROM orderitem WHERE id = :orderItemId")
    fun getById(orderItemId: Long): OrderItem

    @Query("SELECT * FROM orderitem WHERE id in(:orderItemIds)")
    fun getOrderItemsLiveData(orderItemIds: List<Long>): LiveData<List<OrderItem>>

    @Query("DELETE FROM OrderItem WHERE id = :id")
    fun remove(id: Long)

    /**
     * Order is back-quoted because ORDER is an SQL keyword. The result is null when either the
     * item or its order does not exist.
     */
    @Query("SELECT * FROM `Order` WHERE id = (SELECT orderId FROM OrderItem where id=:orderItemId)")
    fun getOrder(orderItemId: Long): Order?

    @Query("SELECT orderId FROM OrderItem WHERE id = :orderItemId")
    fun getOrderId(orderItemId: Long): Long?

    @Query("SELECT * FROM OrderItem WHERE orderId = :receiptId")
    fun getForTotalPriceLiveData(receiptId: Long): LiveData<List<ReceiptItemsPrice>>

    /**
     * Returns the same rows as the order queries above, mapped onto the ReceiptItemsPrice
     * projection.
     */
    @Query("SELECT * FROM OrderItem WHERE orderId = :receiptId")
    fun getForTotalPrice(receiptId: Long): List<ReceiptItemsPrice>

    /**
     * Moves every item with status from to status to, across all orders. The update runs only when
     * the Completable is subscribed.
     */
    @Query("UPDATE OrderItem SET ticketPrintStatus = :to WHERE ticketPrintStatus = :from")
    fun fixPrintingStatus(from: PrintStatus, to: PrintStatus): Completable

    /**
     * Delegates to updateOrInsert from BaseDao.
     */
    fun insertOrUpdateOrderItem(orderItem: OrderItem) {
        updateOrInsert(orderItem)
    }

    /**
     * The updated time is SQLite's current time in seconds times 1000, so its millisecond part is
     * always 000 and it uses the database clock rather than nowMillis().
     */
    @Query("UPDATE OrderItem SET quantity = :quantity, updated = strftime('%s','now') * 1000 WHERE id = :id")
    fun setQuantity(id: Long, quantity: Int)

    fun setQuantityAndUpdateOrderText(context: Context, database: AppDatabase, id: Long, quantity: Int) {
        // The quantity is written before the order is fetched, so updateOrderText sees the new
        // value. If the item has no order, only the quantity changes.
        setQuantity(id, quantity)
        getOrder(id)?.let { database.orderDao().updateOrderText(context, database, it) }
    }

    /**
     * The default timestamp is taken once per call, so every listed id gets the same updated
     * value.
     */
    @Query("UPDATE OrderItem SET ticketPrintStatus = :printStatus, updated = :updated WHERE id IN (:orderItemIds)")
    fun setTicketPrintStatus(orderItemIds: List<Long>, printStatus: PrintStatus,
                             updated: Long = nowMillis())
}
