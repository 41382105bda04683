/*
 * Room access layer for the orders table: queries read orders by receipt, status, department,
 * warehouse and time, and bulk updates set status, print status, employee, numbering, quantity and
 * display text. Methods with bodies combine these queries with other DAOs reached through the
 * passed AppDatabase. The recursive loaders attach order items to the orders they read, and
 * sendOrders writes a receipt together with its orders, items and stock items. The cancel paths
 * mark orders canceled, flag them for reprinting and rebuild their stored display text.
 * cancelOrders returns ReceiptTracking events for each change and recomputes the total of every
 * receipt it touched.
 */
package mk.ebar.management.data.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import json.JsonUtils
import mk.ebar.management.data.AppDatabase
import app.util2.nextId
import app.util2.nonEmptyOrNull
import app.util2.nowMillis
import app.util2.previousFiveAmFromNow

@Dao
interface OrderDao : BaseDao<Order> {

    /**
     * Reads the same rows as getByReceipt but maps them to ReceiptOrder, with no defined order.
     */
    @Query("SELECT * FROM orders WHERE receipt_id=:receiptId ")
    fun getReceiptOrdersByReceipt(receiptId: Long): List<ReceiptOrder>

    @Query("SELECT * FROM orders WHERE receipt_id=:receiptId ")
    fun getReceiptOrdersByReceiptLiveData(receiptId: Long): LiveData<List<ReceiptOrder>>

    /**
     * Oldest orders come first, so the list follows the sequence in which orders were placed on
     * the receipt.
     */
    @Query("SELECT * FROM orders WHERE receipt_id=:receiptId ORDER BY created ASC")
    fun getByReceiptLiveData(receiptId: Long): LiveData<List<Order>>

    @Query("SELECT * FROM orders WHERE receipt_id=:receiptId AND status=:status ORDER BY created ASC")
    fun getByReceiptLiveData(receiptId: Long, status: OrderStatus): LiveData<List<Order>>

    @Query("SELECT * FROM orders WHERE receipt_id=:receiptId ORDER BY created ASC")
    fun getByReceipt(receiptId: Long): List<Order>

    @Query("SELECT COUNT(*) FROM orders WHERE receipt_id=:receiptId")
    fun countByReceipt(receiptId: Long): Int

    /**
     * The correlated subquery compares products.id with the outer row's product_id. An order
     * therefore matches when its own provider equals providerType or when its product's provider
     * does.
     */
    @Query(
        """
            SELECT * FROM orders 
            WHERE receipt_id=:receiptId AND (provider=:providerType OR 
                EXISTS (
                    SELECT id FROM products WHERE id=product_id AND provider=:providerType
                )
            )
            ORDER BY created ASC
        """
    )
    fun getByReceipt(receiptId: Long, providerType: OrderProviderType): List<Order>

    /**
     * The transaction keeps the order rows and every item and menu-name lookup on one consistent
     * database snapshot.
     */
    @Transaction
    fun getByReceiptRecursive(db: AppDatabase, receiptId: Long): List<Order> {
        return getByReceipt(receiptId).onEach {
            // Items are loaded through getByOrderIdRecursive, so each order arrives with its
            // nested item data filled in.
            it.items = db.orderItemDao.getByOrderIdRecursive(db, it.id)
            // menuItemName stays null when the order has no menuItemId or the menu item has no
            // name. Otherwise it holds the name for the current locale.
            it.menuItemName =
                it.menuItemId?.let { db.menuItemDao.getNameById(it)?.getCurrentLocale() }
        }
    }

    /**
     * Loads the production-ticket rows for a receipt and attaches each order's recursive items
     * inside one transaction.
     */
    @Transaction
    fun getByReceiptRecursiveForProdPrinting(
        db: AppDatabase,
        receiptId: Long,
        deviceUUID: String
    ): List<ProductionOrderDetails> {
        return getForProductionDepartmentPrinting(receiptId, deviceUUID).onEach {
            it.items = db.orderItemDao.getByOrderIdRecursive(db, it.orderId)
        }
    }

    /**
     * Loads the sale-ticket rows for a receipt, attaches items per order, and runs as one
     * transaction like the production variant.
     */
    @Transaction
    fun getByReceiptRecursiveForSellPrinting(
        db: AppDatabase,
        receiptId: Long,
        deviceUUID: String
    ): List<SellOrderDetails> {
        return getForPosPrinting(receiptId, deviceUUID).onEach {
            it.items = db.orderItemDao.getByOrderIdRecursive(db, it.orderId)
        }
    }

    /**
     * Left joins keep an order even when it has no table, menu item or employee; the joined
     * columns are then null. The employee's restaurant_id is aliased so it does not clash with the
     * table's restaurant_id, and o.id is aliased to orderId for ProductionOrderDetails. Rows come
     * newest first.
     */
    @Query(
        """
        SELECT 
            o.id AS orderId, 
            o.*, 
            o.order_number, 
            t.id AS table_id, 
            t.restaurant_id, 
            t.restaurant_name, 
            t.name, 
            t.x, 
            t.y, 
            t.radius, 
            m.name AS menuitemName, 
            e.id AS employee_id, 
            e.restaurant_id AS employee_restaurant_id, 
            e.first_name, 
            e.last_name, 
            e.receipt_prefix, 
            e.custom_order_number, 
            e.inputHash, 
            e.is_active 
        FROM orders AS o 
        LEFT JOIN tables AS t ON 
            o.table_id=t.id 
        LEFT JOIN menu_item AS m ON 
            o.menu_item_id=m.id 
        LEFT JOIN employees AS e ON 
            o.employee_id=e.id 
        WHERE 
            o.receipt_id=:receiptId
        ORDER BY created DESC
    """
    )
    fun getForProductionDepartmentPrinting(
        receiptId: Long,
        deviceUUID: String,
        minStatus: OrderStatus = OrderStatus.PREPARING,
        finishedPrintStatus: PrintStatus = PrintStatus.PRINTED
    ): List<ProductionOrderDetails>

    /**
     * Same joins as the production query, plus the point-of-sale row whose pos_id equals the
     * employee's pos_id, exposed as pos_id. Rows are ordered oldest first, as on a sale receipt.
     */
    @Query(
        """
        SELECT 
            o.id AS orderId, 
            o.*, 
            o.order_number, 
            t.id AS table_id, 
            t.restaurant_id, 
            t.restaurant_name, 
            t.name, 
            t.x, 
            t.y, 
            t.radius, 
            m.name AS menuitemName, 
            e.id AS employee_id, 
            e.restaurant_id AS employee_restaurant_id, 
            e.first_name, 
            e.last_name, 
            e.receipt_prefix, 
            e.custom_order_number, 
            e.inputHash, 
            e.is_active, 
            p.id AS pos_id, 
            o.original_price AS original_price 
        FROM orders AS o 
        LEFT JOIN tables AS t ON 
            o.table_id=t.id 
        LEFT JOIN menu_item AS m ON 
            o.menu_item_id=m.id 
        LEFT JOIN employees AS e ON 
            o.employee_id=e.id 
        LEFT JOIN user_points_of_sale AS p ON 
            p.pos_id=e.pos_id 
        WHERE 
            o.receipt_id=:receiptId
        ORDER BY created ASC
    """
    )
    fun getForPosPrinting(
        receiptId: Long,
        deviceUUID: String, 
        minStatus: OrderStatus = OrderStatus.PREPARING,
        finishedPrintStatus: PrintStatus = PrintStatus.PRINTED
    ): List<SellOrderDetails>

    /**
     * Moves the listed orders onto receiptId. Ids that match no row are ignored.
     */
    @Query("UPDATE orders SET receipt_id=:receiptId WHERE id IN (:orders)")
    fun setReceiptId(receiptId: Long, orders: List<Long>)

    /**
     * Returns the subset of orderIds that are neither soft-deleted nor in the given status
     * (CANCELED by default).
     */
    @Query("SELECT id FROM orders WHERE _deleted=0 AND status!=:status AND id IN (:orderIds)")
    fun getNotCanceled(orderIds: List<Long>, status: OrderStatus = OrderStatus.CANCELED): List<Long>

    /**
     * Yields null when no order has this id, and otherwise whether its status equals the given
     * one.
     */
    @Query("SELECT status=:status FROM orders WHERE id=:orderId")
    fun isCanceled(orderId: Long, status: OrderStatus = OrderStatus.CANCELED): Boolean?

    @Query("SELECT status FROM orders WHERE id=:orderId")
    fun getStatusById(orderId: Long): OrderStatus?

    @Query("SELECT * FROM orders WHERE id=:id")
    fun getById(id: Long): Order?

    @Query("SELECT * FROM orders WHERE id IN(:ids) ORDER BY id")
    fun getByIds(ids: List<Long?>): List<Order>

    /**
     * The mapping join matches either the order's product or its serviced product. Because the
     * joins are inner, an order with no department mapping returns an empty list. The selected
     * columns are renamed to the ProductionDepartment field names.
     */
    @Query(
        """
            SELECT d.productiondepartment_id AS id, d.productiondepartment_restaurant_id AS 
            restaurantId, d.productiondepartment_name AS name, d.productiondepartment_last_modified 
            AS lastModified, d.productiondepartment_deleted AS deleted
            FROM orders AS o 
            LEFT JOIN products AS p ON p.id=o.product_id 
            LEFT JOIN products AS sp ON sp.id=o.servised_product_id 
            INNER JOIN mapproductsproductdepartments AS m ON m.product_id=o.product_id OR m.product_id=o.servised_product_id 
            INNER JOIN productdepartments AS d ON d.productiondepartment_id=m.department_id
            WHERE o.id=:orderId
        """
    )
    fun getProductionDepartmentsByOrderId(orderId: Long): List<ProductionDepartment>

    /**
     * Unlike the overload without a comment, this one writes the comment column as well as status
     * and _updated.
     */
    @Query("UPDATE orders SET status=:status, comment=:comment, _updated=:updated WHERE id IN (:orderIds)")
    fun setStatus(orderIds: List<Long>, status: OrderStatus, comment: String, updated: Long = nowMillis())

    @Query("SELECT receipt_id FROM orders WHERE id IN (:orderIds)")
    fun getReceiptIds(orderIds: List<Long>): List<Long>

    @Query("SELECT status FROM orders WHERE id IN (:ids)")
    fun getPrintStatuses(ids: List<Long>): List<PrintStatus>

    /**
     * Plain synchronous read of the order's point-of-sale id. getPosIdSingle below wraps the same
     * query in an RxJava Single.
     */
    @Query("SELECT pos_id FROM orders WHERE id=:orderId")
    fun getPosId(orderId: Long): Long

    @Query("SELECT pos_id FROM orders WHERE id=:orderId")
    fun getPosIdSingle(orderId: Long): Single<Long>

    @Query("SELECT * FROM orders WHERE pos_id=:posId")
    fun getIdsByWithoutOrderNumber(posId: Long): List<Order>

    /**
     * Only orders created after todayStart are considered. By default that is the most recent 5
     * AM, so earlier days are excluded.
     */
    @Query("SELECT * FROM orders WHERE pos_id IN (:posIds) AND (created > :todayStart) AND order_number IS NULL")
    fun getOrdersWithoutOrderNum(posIds: List<Long>, todayStart: Long = previousFiveAmFromNow()): List<Order>

    @Query("SELECT max(order_number) FROM orders WHERE restaurant_id=:restaurantId AND pos_id IN (SELECT id FROM user_points_of_sale WHERE pos_id=:deviceUUID AND restaurant_id!=:restaurantId AND _deleted=0) AND _updated > :fromTime")
    fun getLastOrderNumber(restaurantId: Long, deviceUUID: String, fromTime: Long): Int

    @Query("SELECT order_comment FROM orders WHERE id=:id")
    fun getComment(id: Long): String?

    @Query("UPDATE orders SET order_displaytext=:displayText WHERE id=:orderId")
    fun setOrderText(orderId: Long, displayText: String?)

    /**
     * Overwrites the quantity directly. cancelOrders uses this to shrink an order after splitting
     * off its canceled part.
     */
    @Query("UPDATE orders SET quantity=:quantity  WHERE id=:orderId")
    fun setQuantity(orderId: Long, quantity: Double)

    /**
     * Each status overload stamps _updated with the current time unless a value is passed.
     */
    @Query("UPDATE orders SET status=:status, _updated=:updated WHERE id IN (:orderIds)")
    fun setStatus(orderIds: List<Long>, status: OrderStatus, updated: Long = nowMillis())

    @Query("UPDATE orders SET status=:status, _updated=:updated WHERE id=:orderId")
    fun setStatus(orderId: Long, status: OrderStatus, updated: Long = nowMillis())

    /**
     * Changes only the orders' own print flag; setOrderItemsPrintStatus handles their items.
     */
    @Query("UPDATE orders SET print_status=:status, _updated=:updated WHERE id IN (:orderIds)")
    fun setPrintStatus(orderIds: List<Long>, status: PrintStatus, updated: Long = nowMillis())

    /**
     * Targets the items table by parent_id. Every item of the listed orders is flagged
     * TO_BE_PRINTED unless another status is passed.
     */
    @Query("UPDATE items SET print_status=:printStatus WHERE parent_id IN (:orderIds)")
    fun setOrderItemsPrintStatus(orderIds: List<Long>, printStatus: PrintStatus = PrintStatus.TO_BE_PRINTED)

    /**
     * Bulk swap over every order whose print status equals from, regardless of receipt. It runs
     * when the returned Completable is subscribed.
     */
    @Query("UPDATE orders SET print_status=:to WHERE print_status=:from")
    fun fixPrintingStatus(from: PrintStatus, to: PrintStatus): Completable

    //Can set employee only for non prepared orders
    @Query("UPDATE orders SET employee_id=:employeeId WHERE id IN (:orderIds) AND status <= 2")
    fun setEmployee(orderIds: List<Long>, employeeId: Long)

    /**
     * Writes custom_order_num for one order. The list overload below assigns the same number to
     * all the listed orders.
     */
    @Query("UPDATE orders SET custom_order_num=:orderNum WHERE id=:orderId")
    fun setOrderNum(orderId: Long, orderNum: Int)

    @Query("UPDATE orders SET custom_order_num=:orderNum WHERE id IN (:orderIds)")
    fun setOrderNum(orderIds: List<Long>, orderNum: Int)

    /**
     * Reassigns every order on the receipt to the employee, whatever their status.
     */
    @Query("UPDATE orders SET employee_id=:employeeId WHERE receipt_id=:receiptId")
    fun setReceiptOrdersEmployee(receiptId: Long, employeeId: Long)

    /**
     * Reads the table linked to the order from restaurant_tables, renaming its columns to the
     * RestaurantTable fields.
     */
    @Query("SELECT r.restaurant_tables_table_name AS name, r.restaurant_tables_x AS x, r.restaurant_tables_y AS y, r.restaurant_tables_radius AS radius FROM orders AS o LEFT JOIN restaurant_tables AS r ON r.restaurant_tables_id=o.table_id WHERE o.id=:orderId")
    fun getTableLiveData(orderId: Long): LiveData<RestaurantTable?>

    /**
     * BETWEEN is inclusive, so both bounds count. By default the feed covers statuses from
     * PREPARING through FINISHED.
     */
    @Query("SELECT * FROM orders WHERE production_department_id=:prodId AND orders.status BETWEEN :minStatus AND :maxStatus ORDER BY created DESC")
    fun getByDepartmentIdLiveData(
        prodId: Long,
        minStatus: OrderStatus = OrderStatus.PREPARING,
        maxStatus: OrderStatus = OrderStatus.FINISHED
    ): LiveData<List<ProductionOrder>?>

    @Query("SELECT * FROM orders WHERE warehouse_id=:warehouseId ORDER BY created DESC")
    fun getByWarehouseId(
        warehouseId: Long
    ): LiveData<List<ProductionOrder?>>

    @Query("SELECT * FROM orders WHERE _updated>:fromTimeMs AND production_department_id=:prodId ORDER BY created DESC")
    fun getFromRelativeTimeLiveData(prodId: Long, fromTimeMs: Long = TimeUnit.MINUTES.toMillis(
        5
    )
    ): LiveData<List<ProductionOrder?>>

    /**
     * Default start is the most recent 5 AM, giving a department's orders changed since that time,
     * newest first.
     */
    @Query("SELECT * FROM orders WHERE _updated>:fromTimeEpoch AND production_department_id=:prodId ORDER BY created DESC")
    fun getFromAbsoluteTimeLiveData(prodId: Long, fromTimeEpoch: Long = previousFiveAmFromNow()): LiveData<List<ProductionOrder>>

    /**
     * Delegates to BaseDao.updateOrInsert for a single order.
     */
    fun insertOrUpdateOrder(order: Order) {
        updateOrInsert(order)
    }

    /**
     * Writes a receipt and its orders, items and stock items, then refreshes the receipt total.
     */
    fun sendOrders(database: AppDatabase, receipt: Receipt, orders: List<Order>) {
        // The receipt copy is forced to OPEN before the insertOrIgnore call.
        database.receiptDao.insertOrIgnore(
            receipt.copy(
                status = ReceiptStatus.OPEN
            )
        )

        // Orders are written before their items, so each item's parent row already exists.
        updateOrInsert(orders)
        // Items with zero or negative quantity are not written, and the same rule applies to their
        // stock items.
        orders.forEach { order ->
            order.items?.filter { it.quantity > 0 }?.forEach { item ->
                database.orderItemDao.updateOrInsert(item)

                item.stockItems?.filter { it.quantity > 0 }?.forEach {
                    database.orderItemStockItemDao.insertOrUpdate(it)
                }
            }
        }
        // Runs last so the recomputed total covers all the rows written above.
        database.receiptDao.updateTotalPrice(database, receipt.id)
    }

    fun updateOrderText(context: Context, database: AppDatabase, orderId: Long) {
        // Does nothing when no order has this id.
        val order = getById(orderId) ?: return
        updateOrderText(context, database, order)
    }

    /**
     * Rebuilds the order's display HTML and stores it in order_displaytext.
     */
    fun updateOrderText(context: Context, database: AppDatabase, order: Order) {
        // Items already on the order are reused; only missing parts are fetched from the database.
        val items = order.items ?: database.orderItemDao.getByOrderIdOrderByIndex(order.id)
        items.forEach {
            // Missing stock items, their stock types and product names are filled in before
            // rendering so the text can show them.
            it.stockItems = it.stockItems ?: database.orderItemStockItemDao.getByOrderItemId(it.id)
            it.stockItems?.forEach { stockItem ->
                if (stockItem.stockType == null) {
                    stockItem.stockType = database.stockTypeDao.getById(stockItem.stockTypeId)
                }
            }
            if (it.productName.isNullOrEmpty()) {
                (it.product ?: database.productDao.getById(it.productId))?.let { product ->
                    it.productName = product.name
                }
            }
        }
        // The text is generated from the enriched items and written with setOrderText.
        setOrderText(order.id, items.getDisplayTextHTML(context, ""))
    }

    /**
     * Marks orders canceled, flags them and their items for reprinting, and regenerates each
     * order's text.
     */
    fun cancel(
        context: Context,
        database: AppDatabase,
        orderIds: List<Long>,
        employeeId: Long,
        comment: String? = null
    ) {
        // A null comment picks the overload that leaves order_comment unchanged; otherwise the
        // comment is written along with the status.
        if (comment == null) {
            setCanceled(orderIds, employeeId)
        } else {
            setCanceled(orderIds, employeeId, comment)
        }
        // Flags the canceled orders and their items TO_BE_PRINTED.
        setPrintStatus(orderIds, PrintStatus.TO_BE_PRINTED)
        setOrderItemsPrintStatus(orderIds)
        // Each order is re-read by id, so the regenerated text reflects the canceled status just
        // written.
        orderIds.forEach {
            updateOrderText(context, database, it)
        }
    }

    /**
     * Records who canceled and when, setting the status to CANCELED.
     */
    @Query("UPDATE orders SET _updated=:updated, employee_id=:employeeId, status=:status WHERE id IN (:orderIds)")
    fun setCanceled(orderIds: List<Long?>, employeeId: Long, updated: Long = nowMillis(), status: OrderStatus = OrderStatus.CANCELED)

    @Query("UPDATE orders SET _updated=:updated, employee_id=:employeeId, status=:status, order_comment=:comment WHERE id IN (:orderIds)")
    fun setCanceled(orderIds: List<Long?>, employeeId: Long, comment: String, updated: Long = nowMillis(), status: OrderStatus = OrderStatus.CANCELED)

    @Query("UPDATE orders SET _updated=:updated, order_comment=:comment WHERE id=:orderId")
    fun setComment(orderId: Long, comment: String, updated: Long = nowMillis())

    @Query("UPDATE orders SET created=:created, _updated=:updated WHERE id IN (:orderIds)")
    fun setCreatedTime(orderIds: List<Long?>, created: Long, updated: Long = nowMillis())

    /**
     * Hard delete of the rows, unlike the _deleted flag checked by getNotCanceled.
     */
    @Query("DELETE FROM orders WHERE id IN (:ids)")
    fun remove(ids: List<Long>)

    // CANCEL PART OF ORDER
    fun cancelOrders(
        context: Context,
        database: AppDatabase,
        cancelOrders: List<Pair<Order, Double>>,
        employeeId: Long,
        comment: String?
    ): ReceiptTracking {
        // Each pair holds an order and the quantity to cancel from it. The events added to this
        // tracking object are returned to the caller.
        val tracking = receiptTracking()

        // Pairs whose cancel quantity equals the order quantity cancel the whole order in place.
        // Pairs that ask for more than the order holds pass neither this filter nor the partial
        // one.
        cancelOrders.filter { it.first.quantity == it.second.toDouble() }
            .nonEmptyOrNull()?.let { orderWithQuantity ->

            val ordersToCancel = orderWithQuantity.map { it.first }

            database.orderDao.cancel(
                context,
                database,
                ordersToCancel.map { it.id },
                employeeId,
                comment
            )

            // One RECEIPT_ORDERS_CANCELED event is recorded per receipt, carrying that receipt's
            // canceled orders as JSON.
            ordersToCancel.groupBy { it.receiptId }.forEach { receiptWithOrders ->
                tracking.add(
                    ReceiptEventType.RECEIPT_ORDERS_CANCELED,
                    receiptWithOrders.key,
                    JsonUtils.toJson(receiptWithOrders.value),
                    ""
                )
            }
        }

        // Partial cancellation: for an order of quantity 3 with 1 to cancel, a new CANCELED order
        // of quantity 1 is created and the original drops to 2.
        cancelOrders.filter { it.first.quantity > it.second.toDouble() }.nonEmptyOrNull()?.let { orders ->
            orders.forEach { orderWithQuantity ->
                val quantityToCancel = orderWithQuantity.second.toDouble()
                val order = orderWithQuantity.first
                val orderId = order.id
                val oldOrderQuantity = order.quantity

                // The canceled part is a copy under a fresh id, flagged for marker printing and
                // attributed to the cancelling employee.
                val cancel = order.copy(
                    id = nextId(),
                    status = OrderStatus.CANCELED,
                    markerPrintStatus = PrintStatus.TO_BE_PRINTED,
                    quantity = quantityToCancel,
                    employeeId = employeeId
                )

                if (comment != null) {
                    cancel.comment = comment
                }

                // Items are copied under new ids pointing to the new order, and each item's stock
                // items are re-pointed to its copy.
                cancel.items = database.orderItemDao.getByOrderIdRecursive(database, order.id).map { item ->
                    item.copy(
                        id = nextId(),
                        orderId = cancel.id,
                        ticketPrintStatus = PrintStatus.TO_BE_PRINTED
                    ).also {
                        it.stockItems = item.stockItems?.map { stockItem ->
                            stockItem.copy(
                                orderItemId = it.id
                            )
                        }
                    }
                }

                // The ORDER_CANCELED event records the original id and quantity next to the new
                // order's id and quantity.
                tracking.add(
                    ReceiptEventType.ORDER_CANCELED,
                    cancel.id,
                    JsonUtils.toJson(mapOf("id" to orderId.toString(), "quantity" to oldOrderQuantity)),
                    JsonUtils.toJson(mapOf("id" to cancel.id.toString(), "quantity" to cancel.quantity))
                )
                // Saved through posDao.insertOrUpdateOrder, which receives the copied items.
                database.posDao.insertOrUpdateOrder(context, database, cancel)
                // Must use oldOrderQuantity captured above. In the example, 3 minus 1 leaves 2.
                database.orderDao.setQuantity(orderId, oldOrderQuantity - quantityToCancel)
                tracking.add(
                    ReceiptEventType.ORDER_CANCEL_REDUCED,
                    orderId,
                    JsonUtils.toJson(mapOf("quantity" to oldOrderQuantity)),
                    JsonUtils.toJson(mapOf("id" to cancel.id.toString(), "quantity" to oldOrderQuantity - quantityToCancel))
                )
            }
        }

        // Every receipt that appears in the input is recomputed once, including receipts from
        // skipped pairs.
        cancelOrders.map { it.first.receiptId }.distinct().forEach {
            database.receiptDao.updateTotalPrice(database, it)
        }

        return tracking
    }

    /**
     * Returns the ids of the receipt's orders whose status is not one of the two listed stored
     * values.
     */
    @Query("SELECT id FROM orders WHERE receipt_id=:receiptId AND status NOT IN(3,4)")
    fun getEmptyOrdersByReceiptId(receiptId: Long): List<Long>
}
