/*
 * Reads and writes the stock rows of order items. Reads return plain rows, rows whose stockType is
 * filled by extra lookups, or rows joined to their stock type by Room. Changing an adjusted
 * quantity through updateAdjustedQuantity writes the row and then regenerates the owning order's
 * text.
 */
package mk.ebar.management.data.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import mk.ebar.management.data.AppDatabase
import app.util2.nowMillis
import app.util2.nullIfEmpty

@Dao
interface OrderItemStockItemDao : BaseDao<OrderItemStockItem> {

    @Query("select * from order_item_stocks where order_item_id = :orderItemId order by stock_type_id asc")
    fun getByOrderItemId(orderItemId: Long): List<OrderItemStockItem>

    @Query("select * from order_item_stocks where order_item_id = :orderItemId order by id")
    @Transaction
    fun getByOrderItemIdLiveData(orderItemId: Long): LiveData<List<OrderItemStockItem>>

    /**
     * Runs one stock type lookup per row after the list query and stores the localized result in
     * the in-memory field; a missing type leaves it null.
     */
    fun getByOrderItemIdRecursive(database: AppDatabase, orderItemId: Long): List<OrderItemStockItem> {
        val list = getByOrderItemId(orderItemId)
        list.forEach { it.stockType = database.stockTypeDao().getById(it.stockTypeId)?.localize(database) }
        return list
    }

    @Query("select * from order_item_stocks where order_item_id = :orderItemId order by stock_type_id asc")
    @Transaction
    fun getByOrderItemIdSingle(orderItemId: Long): Single<List<OrderItemStockItemType>>

    /**
     * The adj_quantity != condition skips rows that already hold the value, so a repeated call
     * writes nothing.
     */
    @Query(
        "update order_item_stocks    set adj_quantity = :adjQuantity  where order_item_id = :orderItemId  and stock_type_id = :stockTypeId       and adj_quantity != :adjQuantity"
    )
    fun setAdjustedQuantity(orderItemId: Long, stockTypeId: Long, adjQuantity: Float)

    /**
     * Stops right after the update when the item has no order, so the order text is left as it
     * was.
     */
    fun updateAdjustedQuantity(
        context: Context, database: AppDatabase, orderItemId: Long, stockTypeId: Long, adjQuantity: Float
    ) {
        setAdjustedQuantity(orderItemId, stockTypeId, adjQuantity)
        val orderDao = database.orderDao()
        val order = database.orderItemDao().getOrder(orderItemId)
        order ?: return
        orderDao.updateOrderText(context, database, order)
    }

    /**
     * Tries an insert first; a result of -1 marks an ignored insert, and only that item is then
     * updated. Returns 1 when a new row was added and 0 when the existing row was updated instead.
     */
    fun insertOrUpdate(item: OrderItemStockItem): Int {
        var inserted = 0
        val items = listOf(item)
        val res = insertOrIgnore(items)
        items.filterIndexed { index, _ -> res[index] == -1L }
            .nullIfEmpty()?.let {
                updateOrIgnore(it)
            }
        res.forEach {
            if (it != -1L) {
                inserted += 1
            }
        }
        return inserted
    }

    /**
     * Writes time_updated on every row of the order item without changing any quantities.
     */
    @Query("update order_item_stocks set time_updated = :timeUpdated where order_item_id = :orderItemId")
    fun refresh(orderItemId: Long, timeUpdated: Long = nowMillis())
}
