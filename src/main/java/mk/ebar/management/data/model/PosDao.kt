/*
 * Declares the Room queries for pos rows and offers the lookups as blocking calls, LiveData or
 * RxJava Single, along with single-column updates. It also holds one transactional write that
 * stores an order together with its items, products and stock items. That write then asks the
 * order and receipt DAOs to refresh the order text and the receipt total. Every nested write goes
 * through the AppDatabase passed in.
 */
package mk.ebar.management.data.model

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import io.reactivex.Single

import mk.ebar.management.data.AppDatabase

@Dao
interface PosDao : BaseDao<Pos> {
    @Query("SELECT * FROM pos WHERE id = :id")
    abstract fun getByIdLiveData(id: Long): LiveData<Pos>

    @Query("SELECT * FROM pos WHERE id = :posId")
    abstract fun getById(posId: Long): Pos?

    @Query("SELECT id FROM pos WHERE deviceUUID = :deviceUUID")
    abstract fun getIdsByTerminalUUIDLiveData(deviceUUID: String): List<Long>

    @Query("SELECT * FROM pos WHERE id IN (:posIds)")
    abstract fun getByIds(posIds: List<Long>): List<Pos>

    /**
     * In SQL, comparing with = against a NULL deviceUUID is never true, so a null argument always
     * gives false.
     */
    @Query("SELECT COUNT(*)>0 FROM pos WHERE id = :posId AND deviceUUID = :deviceUUID")
    abstract fun isMainTerminal(posId: Long, deviceUUID: String?): Boolean

    @Query("SELECT COUNT(*)>0 FROM pos WHERE id = :posId AND deviceUUID = :deviceUUID")
    abstract fun isMainTerminalSingle(posId: Long, deviceUUID: String?): Single<Boolean>

    @Query("SELECT COUNT(*)>0 FROM pos WHERE deviceUUID = :deviceUUID")
    abstract fun isMainTerminal(deviceUUID: String?): Boolean

    @Query("SELECT * FROM pos WHERE deviceUUID = :deviceUUID")
    abstract fun getByTerminalUUID(deviceUUID: String?): List<Pos>

    @Query("SELECT * FROM pos WHERE deviceUUID = :deviceUUID")
    abstract fun getByTerminalUUIDLiveData(deviceUUID: String?): LiveData<List<Pos>>

    @Query("SELECT * FROM pos WHERE restaurantId = :restaurantId")
    abstract fun getByRestaurantIdLiveData(restaurantId: Long): LiveData<List<Pos>>

    /**
     * Returns every POS of the restaurant that owns the department, and an unknown department
     * gives an empty list.
     */
    @Query("SELECT p.* FROM pos AS p INNER JOIN department AS d ON d.restaurantId = p.restaurantId WHERE d.id = :departmentId")
    abstract fun getByDepartmentIdLiveData(departmentId: Long): LiveData<List<Pos>>

    /**
     * Null when no POS has this id.
     */
    @Query("SELECT restaurantId FROM pos WHERE id = :posId")
    abstract fun getRestaurantId(posId: Long): Long?

    @Query("SELECT restaurantId FROM pos WHERE id = :posId")
    abstract fun getRestaurantIdSingle(posId: Long): Single<Long>

    @Query("SELECT * FROM pos WHERE restaurantId = :restaurantId")
    abstract fun getByRestaurantId(restaurantId: Long): List<Pos>

    /**
     * Room's Single signals an error instead of a value when no row matches.
     */
    @Query("SELECT * FROM pos WHERE id = :posId")
    abstract fun getByIdSingle(posId: Long): Single<Pos>


    /**
     * Follows table to order_table to order to pos. When the table has several orders, several
     * rows match, and no ORDER BY decides which one is returned.
     */
    @Query("SELECT pos.* FROM `table`, order_table, `order`, pos WHERE `table`.id = :tableId AND order_table.tableId = `table`.id AND order_table.orderId = `order`.id AND pos.id = `order`.posId")
    abstract fun getForTableSingle(tableId: Long): Single<Pos>

    /**
     * Writes deviceUUID together with the URL, and passing null clears either column.
     */
    @Query("UPDATE pos SET syncUrl = :syncUrl, deviceUUID = :deviceUUID WHERE id= :posId")
    abstract fun updateSyncUrl(posId: Long, deviceUUID: String?, syncUrl: String?)

    @Query("UPDATE pos SET printerUrl = :markerPrinterUrl WHERE id= :posId")
    abstract fun updateMarkerPrinter(posId: Long, markerPrinterUrl: String?)

    @Query("UPDATE pos SET fiscalPrinterUrl = :fiscalPrinterUrl WHERE id= :posId")
    abstract fun updateFiscalPrinter(posId: Long, fiscalPrinterUrl: String?)

    @Query("DELETE FROM `pos` WHERE id = :posId")
    abstract fun delete(posId: Long)

    @Query("SELECT receiptId FROM `order` WHERE id IN (:orderIds)")
    abstract fun getReceiptIdsByOrderIds(orderIds: List<Long>): List<Long>

    @Query("UPDATE pos SET name = :name WHERE id = :posId")
    abstract fun updateName(posId: Long, name: Long)

    @Query("SELECT defOrderType FROM pos WHERE id = :posId")
    abstract fun getDefaultOrderType(posId: Long): ReceiptOrderType

    @Query("UPDATE pos SET defOrderType = :orderType WHERE id = :posId")
    abstract fun updateOrderType(posId: Long, orderType: ReceiptOrderType)

    @Query("UPDATE pos SET irOrderType = :value WHERE id = :posId")
    abstract fun updateOrderTypeIrEnabled(posId: Long, value: Boolean)

    @Query("UPDATE pos SET taOrderType = :value WHERE id = :posId")
    abstract fun updateOrderTypeTaEnabled(posId: Long, value: Boolean)

    @Query("UPDATE pos SET ctOrderType = :value WHERE id = :posId")
    abstract fun updateOrderTypeCtEnabled(posId: Long, value: Boolean)

    /**
     * Overwrites all four columns in one statement, and any null clears its column.
     */
    @Query("UPDATE pos SET deviceUUID = :deviceUUID, fiscalPrinterUrl = :fiscalPrinterUrl, printerUrl = :markerPrinterUrl, syncUrl = :syncUrl WHERE id = :posId")
    abstract fun updateSetUp(posId: Long, deviceUUID: String?, fiscalPrinterUrl: String?, markerPrinterUrl: String?, syncUrl: String?)

    /**
     * Room runs this in a single transaction. An exception from any step, such as an item with no
     * name source, rolls back the order and the items already written.
     */
    @Transaction
    open fun insertOrUpdateOrder(context: Context, database: AppDatabase, order: Order) {
        database.orderDao.insertOrUpdateOrder(order)
        if(order.items != null) {
            for(item in order.items!!) {
                insertOrUpdateRecursive(database, item)
            }
        }
        // The order text and the receipt total are refreshed only after every item has been
        // written.
        database.orderDao.updateOrderText(context, database, order)
        database.receiptDao.updateTotalPrice(database, order.receiptId)
    }

    /**
     * Stores one order item: its product first, then the item row, then each stock item together
     * with its stock type.
     */
    fun insertOrUpdateRecursive(database: AppDatabase, orderItem: OrderItem) {
        if(orderItem.product != null) {
            database.productDao.getById(orderItem.product!!.id)
            database.productDao.updateOrInsert(orderItem.product!!)
        }
        // A null or blank productName is filled from the product's name. When there is no product
        // either, an Exception is thrown, which fails the enclosing transaction when called from
        // insertOrUpdateOrder.
        val namedOrderItem = if(orderItem.productName.isNullOrBlank()) {
            val name = orderItem.product?.name ?: throw Exception("Can not determine product name")
            orderItem.copy(productName = name)
        } else {
            orderItem
        }
        database.orderItemDao.insertOrUpdateOrderItem(namedOrderItem)
        for(stockItem in orderItem.stockItems.orEmpty()) {
            // The stock type is written before the stock item row that carries it.
            stockItem.stockType?.let { database.stockTypeDao.insertOrIgnore(it) }
            database.orderItemStockItemDao.insertOrUpdate(stockItem)
        }
    }

    /** The POS of a receipt, as ReceiptDao reads it (callers ask the POS DAO). */
    fun getPosSingle(receiptId: Long): Single<Pos>
}
