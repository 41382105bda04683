/*
 * Room data access for receipts, made of single-column reads and writes, listing and statistics
 * queries bounded by time windows, and composite methods that chain them to close, seal, cancel,
 * merge, duplicate and split receipts. The merge, duplicate and split methods read rows, insert
 * copies under ids from nextId() or move and requantify orders, and then call updateTotalPrice so
 * that the stored total_price matches the order items; the duplicate and split methods also return
 * the tracking events they record. setPrintStatus shares receiptHighestFiscalPrintingStatus, a map
 * keyed by receipt id that holds the highest print status seen, and cancelPrintFiscal and
 * setReceiptCanceled remove their receipt's entry from it. Many defaults take their time window
 * from previousFiveAmFromNow and nextFiveAmFromNow, which are evaluated on each call.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import io.reactivex.Single
import json.JsonUtils
import mk.ebar.management.data.AppDatabase
import app.util2.isValidId
import app.util2.nextFiveAmFromNow
import app.util2.nextId
import app.util2.nowMillis
import app.util2.nullIfEmpty
import app.util2.previousFiveAmFromNow

/**
 * The insert(receipt) used by the duplicate and split methods comes from BaseDao<Receipt>, and its
 * result is used as the new receipt id.
 */
@Dao
interface ReceiptDao : BaseDao<Receipt> {

    /**
     * Reads the stored column only and does not recalculate it from order items, so it reflects
     * the last write by updateTotalPrice, closeReceipt, seal or fixPrice.
     */
    @Query("SELECT total_price FROM receipts WHERE id = :receiptId")
    fun getTotalPrice(receiptId: Long): Double

    /**
     * This is a plain row lookup with no __deleted filter, so soft-deleted receipts, such as those
     * merged away by mergerReceipts, are still returned. It returns null when the id does not
     * exist.
     */
    @Query("SELECT * FROM receipts WHERE id = :receiptId")
    fun getById(receiptId: Long): Receipt?

    @Query("SELECT * FROM receipts WHERE id = :receiptId")
    fun getByIdLiveData(receiptId: Long): LiveData<Receipt>

    /**
     * Loads the receipt and fills its related fields through the overload below. When the id is
     * unknown it returns null and queries no other DAO.
     */
    fun getByIdRecursive(db: AppDatabase, receiptId: Long): Receipt? {
        val receipt = getById(receiptId) ?: return null
        getByIdRecursive(db, receipt)
        return receipt
    }

    /**
     * Fills the non-column fields of an already loaded receipt in place by querying other DAOs:
     * orders with their nested data, the employee profile, a display customer name, the table, the
     * POS name and, depending on the invoice type, payments or cash paid. Nothing is returned
     * because the caller's receipt object is mutated.
     */
    fun getByIdRecursive(db: AppDatabase, receipt: Receipt) {
        receipt.orders = db.orderDao().getByReceiptRecursive(db, receipt.id)
        // A null employeeId skips the profile lookup and sets employee to null.
        receipt.employee = receipt.employeeId?.let { db.profileDao().getById(it) }
        // The commissioner's name wins over the customer's name
        receipt.customerName = receipt.commissionerId?.let { db.restaurantDao().getById(it)?.localize(db)?.localizedName }
            ?: receipt.customerId?.let { db.profileDao().getById(it)?.name }
        // The table is read before posName because the POS id comes from the table row. A receipt
        // with no table keeps its previous posName, and a missing or unlocalized POS gives "-".
        val table = db.restaurantTableDao().getById(receipt.tableId)
        if (table != null) {
            receipt.posName = db.posDao().getById(table.posId)?.localize(db)?.localizedName ?: "-"
        }
        receipt.table = table
        // Only CREDIT receipts get their payment list and only CASH receipts get cashPaid; other
        // invoice types leave both fields as they were.
        if (receipt.invoiceType == ReceiptInvoiceType.CREDIT) {
            receipt.payments = db.receiptPaymentDao().getCreditPaymentsByReceiptId(receipt.id).localizeList(db)
        }
        if (receipt.invoiceType == ReceiptInvoiceType.CASH) {
            receipt.cashPaid = db.receiptPaymentDao().getCashPaid(receipt.id)
        }
    }

    /**
     * Returns the receipt row joined with the employee and customer names, the table name and the
     * POS name. Because poses is joined with INNER JOIN on rt.pos_id, a receipt without a matching
     * table and POS yields no row and the result is null. GROUP BY rg.id keeps a single row when
     * the LEFT JOINs would multiply it.
     */
    @Query(
        """
                SELECT
                    rg.*,
                    re.name as employee,
                    rc.name as customer,
                    rt.name tableName,
                    p.name posName
                    FROM receipts rg
                LEFT JOIN back_office_users bou on rg.employee_id = bou.user_id and rg.restaurant_id = bou.restaurant_id
                LEFT JOIN profiles re on rg.employee_id = re.id
                LEFT JOIN profiles rc on rg.customer_id = rc.id
                LEFT JOIN restaurant_tables rt on rg.table_id = rt.id
                INNER JOIN poses p on rt.pos_id = p.id
                WHERE rg.id = :receiptId
                GROUP BY rg.id
        """
    )
    fun getReceiptTableByReceiptId(receiptId: Long): ReceiptTable?

    @Query("SELECT * FROM orders WHERE receipt_id = :receiptId ORDER BY COALESCE(return_to, ''), created")
    fun getOrderItemsByReceiptId(receiptId: Long): List<OrderItem>

    /**
     * LiveData of the receipt for an employee, excluding soft-deleted rows. Room re-runs the query
     * and emits again whenever the receipts table changes.
     */
    @Query("SELECT * FROM receipts WHERE employee_id = :userId AND __deleted != 1")
    fun geByEmployeeId(userId: Long): LiveData<Receipt>

    /**
     * Same employee filter narrowed by status, adding the table and POS names and the customer's
     * profile name. The INNER JOINs drop receipts whose table or POS row is absent, while a
     * missing customer only leaves customerName null.
     */
    @Query("SELECT receipts.*, tables.name tableName, poses.name posName, profiles.name customerName FROM receipts INNER JOIN tables ON receipts.table_id = tables.id INNER JOIN poses ON tables.pos_id = poses.id LEFT JOIN profiles ON receipts.customer_id = profiles.id WHERE employee_id = :userId AND status LIKE :status AND receipts.__deleted != 1")
    fun geByEmployeeId(userId: Long, status: ReceiptStatus): LiveData<Receipt>

    /**
     * Uses the same join as getReceiptTableByReceiptId but filters on the customer profile id
     * rc.id, so receipts whose customer_id has no profile row never match. Soft-deleted rows are
     * excluded.
     */
    @Query(
        """
                SELECT
                    rg.*,
                    re.name as employee,
                    rc.name as customer,
                    rt.name tableName,
                    p.name posName
                    FROM receipts rg
                LEFT JOIN back_office_users bou on rg.employee_id = bou.user_id and rg.restaurant_id = bou.restaurant_id
                LEFT JOIN profiles re on rg.employee_id = re.id
                LEFT JOIN profiles rc on rg.customer_id = rc.id
                LEFT JOIN restaurant_tables rt on rg.table_id = rt.id
                INNER JOIN poses p on rt.pos_id = p.id
                WHERE rc.id = :userId AND rg.status LIKE :status AND rg.__deleted != 1
                GROUP BY rg.id
        """
    )
    fun geByCustomerId(userId: Long, status: ReceiptStatus): LiveData<Receipt>

    /**
     * Returns null when no receipt has this id.
     */
    @Query("SELECT status FROM receipts WHERE id = :receiptId")
    fun getStatusById(receiptId: Long): ReceiptStatus?

    @Query("UPDATE receipts SET status = :status, updated = :updated WHERE id = :receiptId")
    fun setStatus(receiptId: Long, status: ReceiptStatus, updated: Long = nowMillis())

    /**
     * The updated default is evaluated on each call, so every write stamps the current time unless
     * the caller passes one.
     */
    @Query("UPDATE receipts SET receipt_num = :receiptNum, updated = :updated WHERE id = :receiptId")
    fun setReceiptNum(receiptId: Long, receiptNum: Int, updated: Long = nowMillis())

    /**
     * Writes the number and the status in one statement so that the two are stored together.
     */
    @Query("UPDATE receipts SET receipt_num = :receiptNum, status = :status, updated = :updated WHERE id = :receiptId")
    fun setReceiptNum(receiptId: Long, receiptNum: Int, status: ReceiptStatus, updated: Long = nowMillis())

    /**
     * Passing null clears the employee.
     */
    @Query("UPDATE receipts SET employee_id = :userId, updated = :updated WHERE id = :receiptId")
    fun setEmployee(receiptId: Long, userId: Long?, updated: Long = nowMillis())

    /**
     * setPrintStatus reads this to compare the stored value with the requested status.
     */
    @Query("SELECT print_status FROM receipts WHERE id = :receiptId")
    fun getPrintStatus(receiptId: Long): PrintStatus

    /**
     * The print_status != :status guard means the statement changes no row when the value is
     * already stored.
     */
    @Query("UPDATE receipts SET print_status = :status WHERE id = :receiptId AND print_status != :status")
    fun setPrintStatusInternal(receiptId: Long, status: PrintStatus)

    /**
     * Rewrites, as an Rx Completable, every receipt in one print status to another. It writes the
     * column directly and leaves receiptHighestFiscalPrintingStatus as it is.
     */
    @Query("UPDATE receipts SET print_status = :to WHERE print_status = :from")
    fun fixPrintingStatus(from: PrintStatus, to: PrintStatus): Completable

    /**
     * Writes print_status and reports whether the new value is higher than any value seen for this
     * receipt, comparing PrintStatus by enum declaration order. The cache entry for the receipt is
     * seeded from the database on first use. Example with declaration positions: stored 1, cached
     * 2 and requested 3 give maxStatus 2, store 3 in the cache and return true. A request for 0
     * instead writes 0, keeps 2 cached and returns false.
     */
    fun setPrintStatus(receiptId: Long, status: PrintStatus): Boolean {
        val statusDb = getPrintStatus(receiptId)
        // An unchanged status writes nothing and leaves the cache untouched.
        if (statusDb == status) {
            return false
        }
        // A cached value below the stored one is replaced by the stored one, so maxStatus is never
        // below the current column value.
        val maxStatus = receiptHighestFiscalPrintingStatus.getOrPut(receiptId) { statusDb }
            .takeIf { it >= statusDb } ?: statusDb
        setPrintStatusInternal(receiptId, status)
        // This line only keeps or raises the cached value; the cancel methods below are the only
        // ones here that remove it.
        receiptHighestFiscalPrintingStatus[receiptId] = if (status < maxStatus) maxStatus else status
        return status > maxStatus
    }

    /**
     * Changes only customer_id and leaves billing_id as it is, unlike setIndividualOnlyCustomer,
     * which sets it to NULL.
     */
    @Query("UPDATE receipts SET customer_id = :userId, updated = :updated WHERE id = :receiptId")
    fun setIndividualCustomer(receiptId: Long, userId: Long?, updated: Long = nowMillis())

    /**
     * Sets the discount together with the customer; a null discount writes NULL.
     */
    @Query("UPDATE receipts SET discount = :discount, customer_id = :userId, updated = :updated WHERE id = :receiptId")
    fun setIndividualCustomerDiscount(receiptId: Long, userId: Long?, discount: Double?, updated: Long = nowMillis())

    @Query("UPDATE receipts SET customer_id = :userId, billing_id = NULL, updated = :updated WHERE id = :receiptId")
    fun setIndividualOnlyCustomer(receiptId: Long, userId: Long?, updated: Long = nowMillis())

    /**
     * Stores the guest count in the guests column without touching the updated timestamp.
     */
    @Query("UPDATE receipts SET guests = :count WHERE id = :receiptId")
    fun setReceiptCustomersCount(receiptId: Long, count: Int)

    /**
     * Switching the invoice type also overwrites customer_id and billing_id in the same statement.
     * Any individual or billing customer chosen earlier has to be set again after this call.
     */
    @Query(
        """
                UPDATE receipts SET
                    invoice_type = :invoiceType,
                    customer_id = "",
                    billing_id = "",
                    updated = :updated
                WHERE id = :receiptId
            """
    )
    fun setInvoiceType(receiptId: Long, invoiceType: ReceiptInvoiceType, updated: Long = nowMillis())

    @Query("SELECT invoice_type FROM receipts WHERE id = :receiptId")
    fun getInvoiceType(receiptId: Long): ReceiptInvoiceType

    @Query("SELECT order_type FROM receipts WHERE id = :receiptId")
    fun getOrderType(receiptId: Long): ReceiptOrderType

    @Query("UPDATE receipts SET origin = :origin WHERE id = :receiptId")
    fun setOrigin(receiptId: Long, origin: OrderProviderType)

    /**
     * Picks the tax column set that matches the order type. The when is an expression over the
     * enum, so adding a ReceiptOrderType constant will not compile until a branch is added here.
     */
    fun getProdDepTaxType(posId: Long, orderType: ReceiptOrderType): List<ProductionDepartmentTax> = when (orderType) {
        ReceiptOrderType.IN_RESTAURANT -> getProdDepTaxTypeIR(posId)
        ReceiptOrderType.TAKE_AWAY -> getProdDepTaxTypeTA(posId)
        ReceiptOrderType.CATERING -> getProdDepTaxTypeCT(posId)
    }

    /**
     * Each row maps a production department id to the POS's _ir tax group and rate, aliased to the
     * ProductionDepartmentTax field names.
     */
    @Query("SELECT id department_id, tax_group_ir tax_group, tax_rate_ir tax_rate FROM production_departments WHERE pos_id = :posId AND order_type = 'IN_RESTAURANT'")
    fun getProdDepTaxTypeIR(posId: Long): List<ProductionDepartmentTax>

    /**
     * Same shape as getProdDepTaxTypeIR but reads the _ta tax columns.
     */
    @Query("SELECT id department_id, tax_group_ta tax_group, tax_rate_ta tax_rate FROM production_departments WHERE pos_id = :posId AND order_type = 'IN_RESTAURANT'")
    fun getProdDepTaxTypeTA(posId: Long): List<ProductionDepartmentTax>

    /**
     * Same shape as getProdDepTaxTypeIR but reads the _ct tax columns.
     */
    @Query("SELECT id department_id, tax_group_ct tax_group, tax_rate_ct tax_rate FROM production_departments WHERE pos_id = :posId AND order_type = 'IN_RESTAURANT'")
    fun getProdDepTaxTypeCT(posId: Long): List<ProductionDepartmentTax>

    /**
     * The rate is always overwritten, while a null taxGroup keeps the item's current group through
     * the CASE expression.
     */
    @Query(
        """
        UPDATE order_items SET
                    tax_group = (CASE WHEN :taxGroup IS NULL THEN tax_group ELSE :taxGroup END),
                    tax_rate = :taxRate
        WHERE id = :orderItemId
    """
    )
    fun setOrderItemTax(orderItemId: Long, taxRate: Float, taxGroup: String?)

    /**
     * Raw write of order_type; setOrderType wraps it together with the matching tax update.
     */
    @Query(
        """
                UPDATE receipts SET
                    order_type = :orderType,
                    updated = :updated
                WHERE id = :receiptId
            """
    )
    fun setOrderTypeInternal(receiptId: Long, orderType: ReceiptOrderType, updated: Long = nowMillis())

    /**
     * Changes the order type and re-taxes the items inside one Room transaction, so a thrown
     * exception rolls back both. It returns how many items got a new tax.
     */
    @Transaction
    fun setOrderType(receiptId: Long, orderType: ReceiptOrderType, updated: Long = nowMillis()): Int {
        // Tax rows are fetched for the POS of the receipt's table and for the new order type
        // before anything is written.
        val taxMap = getProdDepTaxType(getPosId(receiptId), orderType)
        setOrderTypeInternal(receiptId, orderType, updated)

        var count = 0
        // Each item takes the first tax row whose department matches its productionDepartmentId.
        // Items with no match keep their old tax and are not counted. Example: with five items,
        // three of them in departments listed in taxMap, the method returns 3.
        for (orderItem in getOrderItemsByReceiptId(receiptId)) {
            val tax = taxMap.firstOrNull { it.departmentId == orderItem.productionDepartmentId }
            if (tax != null) {
                setOrderItemTax(orderItem.id, tax.taxRate, tax.taxGroup)
                ++count
            }
        }
        return count
    }

    @Query("UPDATE receipts SET note = :note WHERE id = :receiptId")
    fun setNote(receiptId: Long, note: String)

    /**
     * Writes only the discount and leaves total_price unchanged; setDiscountAndUpdateTotalPrice
     * also recalculates.
     */
    @Query("UPDATE receipts SET discount = :discount WHERE id = :receiptId")
    fun setDiscount(receiptId: Long, discount: Double)

    /**
     * Stores the discount, then runs updateTotalPrice, which recomputes the total from the order
     * items and writes and logs it only when it differs from the stored value.
     */
    fun setDiscountAndUpdateTotalPrice(database: AppDatabase, receiptId: Long, discount: Double) {
        setDiscount(receiptId, discount)
        updateTotalPrice(database, receiptId)
    }

    @Query("SELECT comment FROM receipts WHERE id = :receiptId")
    fun getComment(receiptId: Long): String?

    @Query("SELECT * FROM order_items WHERE order_id = :orderId")
    fun getOrderItemsByOrderId(orderId: Long): List<OrderItem>

    /**
     * Overwrites an order's quantity; splitReceipts uses this to leave the remainder on the
     * original receipt.
     */
    @Query("UPDATE orders SET quantity = :quantity WHERE id = :orderId")
    fun setQuantity(orderId: Long, quantity: Double)

    /**
     * Moves the given orders to another receipt in one statement; an empty list matches no row.
     */
    @Query("UPDATE orders SET receipt_id = :receiptId WHERE id IN (:orders)")
    fun setOrdersReceiptId(receiptId: Long, orders: List<Long>)

    /**
     * Returns the stock item rows linked to one order item; the duplicate and split methods copy
     * these along with their item.
     */
    @Query("SELECT * FROM order_item_stock_items WHERE order_item_id = :orderItemId")
    fun getByOrderItemId(orderItemId: Long): List<OrderItemStockItem>

    /**
     * Marks the receipt deleted without removing the row. The listing and statistics queries
     * filter on __deleted != 1, while getById still finds the receipt.
     */
    @Query("UPDATE receipts SET __deleted = 1 WHERE id = :receiptId")
    fun softDelete(receiptId: Long)

    /**
     * ABORT makes an id clash throw instead of replacing the row; the copy methods take their new
     * ids from nextId().
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(item: OrderItem): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(item: Order): Long

    /**
     * IGNORE skips stock item rows that clash instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(items: List<OrderItemStockItem>)

    /**
     * Closes the receipt in one statement, setting the total, the employee who closed it, the
     * status (CLOSE by default) and the timestamp.
     */
    @Query("UPDATE receipts SET updated = :updated, employee_id = :currentEmployeeId, total_price = :totalPrice, status = :status WHERE id = :receiptId")
    fun setReceiptTotalPriceAndClose(receiptId: Long, totalPrice: Double, currentEmployeeId: Long, status: ReceiptStatus = ReceiptStatus.CLOSE, updated: Long = nowMillis())

    /**
     * Same as the overload above, and also sets waiter_id to the given employee.
     */
    @Query("UPDATE receipts SET updated = :updated, employee_id = :currentEmployeeId, total_price = :totalPrice, waiter_id = :employeeId, status = :status WHERE id = :receiptId")
    fun setReceiptTotalPriceAndClose(receiptId: Long, totalPrice: Double, currentEmployeeId: Long, employeeId: Long, status: ReceiptStatus = ReceiptStatus.CLOSE, updated: Long = nowMillis())

    /**
     * updateTotalPrice and fixPrice call this, and they also write the matching log entry.
     */
    @Query("UPDATE receipts SET updated = :updated, total_price = :totalPrice WHERE id = :receiptId")
    fun setReceiptTotalPrice(receiptId: Long, totalPrice: Double, updated: Long = nowMillis())

    /**
     * Recomputes the total from the order items and closes the receipt. When the receipt id is
     * unknown it returns without writing anything.
     */
    fun closeReceipt(database: AppDatabase, receiptId: Long, printReceipt: Boolean, currentEmployeeId: Long, employeeId: Long? = null, forceRePrint: Boolean = false) {
        val receipt = getById(receiptId) ?: return
        val totalPrice = Receipt.calcTotalPrice(database.orderItemDao().getForTotalPrice(receiptId))
        // Printing is queued only when requested and the receipt was not already closed, unless
        // forceRePrint is set; otherwise a repeated close leaves print_status alone. The write
        // goes through setPrintStatus so that the highest-status cache stays in step.
        if (printReceipt && (receipt.status != ReceiptStatus.CLOSE || forceRePrint)) {
            setPrintStatus(receiptId, PrintStatus.TO_BE_PRINTED)
        }
        // With an employeeId the waiter overload is used; otherwise waiter_id keeps its stored
        // value.
        if (employeeId != null) {
            setReceiptTotalPriceAndClose(receiptId, totalPrice, currentEmployeeId, employeeId)
            return
        }
        setReceiptTotalPriceAndClose(receiptId, totalPrice, currentEmployeeId)
    }

    /**
     * Writes only the receipt row; seal also stamps the orders.
     */
    @Query("UPDATE receipts SET seal_num = :sealNum, total_price = :totalPrice WHERE id = :receiptId")
    fun sealReceipt(receiptId: Long, sealNum: Long, totalPrice: Double)

    /**
     * Stamps the seal number onto every order of the receipt.
     */
    @Query("UPDATE orders SET seal_num = :sealNum WHERE receipt_id = :receiptId")
    fun sealReceiptOrders(receiptId: Long, sealNum: Long)

    /**
     * Writes the seal number onto the receipt and onto all its orders inside one Room transaction,
     * so both writes are kept or rolled back together.
     */
    @Transaction
    fun seal(receiptId: Long, sealNum: Long, totalPrice: Double) {
        sealReceipt(receiptId, sealNum, totalPrice)
        sealReceiptOrders(receiptId, sealNum)
    }

    /**
     * Cancels without touching the print columns.
     */
    @Query("UPDATE receipts SET status = :statusCanceled, employee_id = :employeeId WHERE id = :receiptId")
    fun cancel(receiptId: Long, employeeId: Long, statusCanceled: ReceiptStatus = ReceiptStatus.CANCELED)

    /**
     * Same cancel, and also stores a comment text.
     */
    @Query("UPDATE receipts SET status = :statusCanceled, employee_id = :employeeId, comment = :comment WHERE id = :receiptId")
    fun cancel(receiptId: Long, employeeId: Long, comment: String, statusCanceled: ReceiptStatus = ReceiptStatus.CANCELED)

    /**
     * Cancel that also stamps closed and queues fiscal printing through fiscal_print_status, which
     * is TO_BE_PRINTED by default.
     */
    @Query("UPDATE receipts SET status = :statusCanceled, employee_id = :employeeId, closed = :closed, fiscal_print_status = :fiscalPrintStatus WHERE id = :receiptId")
    fun cancelPrintFiscalInternal(receiptId: Long, employeeId: Long, closed: Long = nowMillis(), statusCanceled: ReceiptStatus = ReceiptStatus.CANCELED, fiscalPrintStatus: PrintStatus = PrintStatus.TO_BE_PRINTED)

    /**
     * Removes the receipt's cache entry before the write, so the next setPrintStatus call for this
     * receipt seeds again from the database.
     */
    @Transaction
    fun cancelPrintFiscal(receiptId: Long, employeeId: Long, closed: Long = nowMillis(), statusCanceled: ReceiptStatus = ReceiptStatus.CANCELED, fiscalPrintStatus: PrintStatus = PrintStatus.TO_BE_PRINTED) {
        receiptHighestFiscalPrintingStatus.remove(receiptId)
        cancelPrintFiscalInternal(receiptId, employeeId, closed, statusCanceled, fiscalPrintStatus)
    }

    @Query("UPDATE receipts SET updated = :updated, employee_id = :employeeId, status = :receiptStatus, fiscal_print_status = :fiscalPrintStatus WHERE id = :receiptId")
    fun setReceiptCanceledInternal(receiptId: Long, employeeId: Long, fiscalPrintStatus: PrintStatus, receiptStatus: ReceiptStatus = ReceiptStatus.CANCELED, updated: Long = nowMillis())

    /**
     * Applies the same cache reset as cancelPrintFiscal, but the caller chooses the fiscal print
     * status; this method is not annotated as a transaction.
     */
    fun setReceiptCanceled(receiptId: Long, employeeId: Long, fiscalPrintStatus: PrintStatus, receiptStatus: ReceiptStatus = ReceiptStatus.CANCELED, updated: Long = nowMillis()) {
        receiptHighestFiscalPrintingStatus.remove(receiptId)
        setReceiptCanceledInternal(receiptId, employeeId, fiscalPrintStatus, receiptStatus, updated)
    }

    /**
     * Binds a legal entity and sets invoice_type to 'INVOICE'. customerId defaults to null and is
     * written to invoice_id.
     */
    @Query("UPDATE receipts SET legal_entity_id = :billingId, invoice_id = :customerId, invoice_type = 'INVOICE', updated = :updated WHERE id = :receiptId")
    fun setLegalEntityCustomer(receiptId: Long, billingId: Long?, customerId: Long? = null, updated: Long = nowMillis())

    /**
     * Same as setLegalEntityCustomer, and also writes the discount.
     */
    @Query("UPDATE receipts SET legal_entity_id = :billingId, invoice_id = :customerId, discount = :discount, invoice_type = 'INVOICE', updated = :updated WHERE id = :receiptId")
    fun setLegalEntityCustomerAndDiscount(receiptId: Long, billingId: Long?, customerId: Long? = null, discount: Double?, updated: Long = nowMillis())

    /**
     * Moves the receipt to another table; getPosId and getPos resolve through the table, so their
     * results change with it.
     */
    @Query("UPDATE receipts SET table_id = :tableId, updated = :updated WHERE id = :receiptId")
    fun setTable(receiptId: Long, tableId: Long, updated: Long = nowMillis())

    /**
     * Fiscal print queue for one device. It returns the single oldest-closed receipt that is
     * closed, already printed, passes both invoice-type filters, has a non-zero total or discount
     * (or invoice type NONE) and was closed at or after fromTime. Callers therefore handle one
     * receipt per call.
     */
    @Query(
        """
        SELECT * FROM receipts WHERE pos_device_uuid = :deviceUUID AND status IS 'CLOSE' AND print_status = 'PRINTED'
        AND invoice_type NOT LIKE :exclInvoiceType AND (fiscal_print_status = :fiscalPrintStatus OR invoice_type = 'INVOICE')
        AND ((total_price != 0 OR discount != 0) OR invoice_type = 'NONE') AND closed >= :fromTime
        ORDER BY closed LIMIT 1
    """
    )
    fun getForFiscalPrinting(deviceUUID: String, exclInvoiceType: ReceiptInvoiceType = ReceiptInvoiceType.INVOICE, fiscalPrintStatus: PrintStatus = PrintStatus.TO_BE_PRINTED, fromTime: Long = previousFiveAmFromNow()): Receipt

    /**
     * Returns the oldest closed and printed receipt on the device whose invoice type is in the
     * list (INVOICE and CREDIT by default) and whose fiscal print status matches. No time bound
     * applies here.
     */
    @Query(
        """
        SELECT * FROM receipts
        WHERE pos_device_uuid = :deviceUUID AND status IS 'CLOSE' AND print_status = 'PRINTED'
            AND invoice_type IN (:invoiceTypes) AND fiscal_print_status = :fiscalPrintStatus
        ORDER BY closed LIMIT 1
    """
    )
    fun getForNonFiscalPrinting(deviceUUID: String, invoiceTypes: List<ReceiptInvoiceType> = listOf(ReceiptInvoiceType.INVOICE, ReceiptInvoiceType.CREDIT), fiscalPrintStatus: PrintStatus = PrintStatus.TO_BE_PRINTED): Receipt

    /**
     * Returns receipts on the device created since fromTime that are not yet at
     * finishedPrintStatus and have at least one order in minStatus, oldest first.
     */
    @Query(
        """
        SELECT * FROM receipts r
        WHERE r.pos_device_uuid = :deviceUUID AND r.print_status != :finishedPrintStatus AND r.created >= :fromTime
            AND r.id IN (SELECT o.receipt_id FROM orders o WHERE o.status = :minStatus)
        ORDER BY r.created
    """
    )
    fun getForPosPrinting(deviceUUID: String, minStatus: OrderStatus = OrderStatus.PREPARING, finishedPrintStatus: PrintStatus = PrintStatus.PRINTED, fromTime: Long = previousFiveAmFromNow()): List<PrintReceiptSell>

    /**
     * Returns receipts created inside the window that still have an order in minStatus which is
     * not yet printed. The order-level print_status decides here, not the receipt's.
     */
    @Query(
        """
        SELECT * FROM receipts r
        WHERE r.pos_device_uuid = :deviceUUID AND r.created BETWEEN :todayStart AND :todayEnd
            AND r.id IN (SELECT o.receipt_id FROM orders o WHERE o.status = :minStatus AND o.print_status != :finishedPrintStatus)
        ORDER BY r.created
    """
    )
    fun getForProductionDepartmentPrinting(deviceUUID: String, minStatus: OrderStatus = OrderStatus.PREPARING, finishedPrintStatus: PrintStatus = PrintStatus.PRINTED, todayStart: Long = previousFiveAmFromNow(), todayEnd: Long = nextFiveAmFromNow()): List<PrintReceiptOrders>

    /**
     * Returns the ids of RESERVATION receipts on the device created between todayStart and now, so
     * reservations dated after now are not returned.
     */
    @Query(
        """
                SELECT id FROM receipts WHERE pos_device_uuid = :posDeviceUUID
                AND status = :reservation AND created BETWEEN :todayStart AND :now
                """
    )
    fun getReservationsToOpen(posDeviceUUID: String, reservation: ReceiptStatus = ReceiptStatus.RESERVATION, todayStart: Long = previousFiveAmFromNow(), now: Long = nowMillis()): List<Long>

    /**
     * Only rows still in a reservation status change, so ids that are already open are skipped.
     * The statement sets closed to now and returns the number of rows changed.
     */
    @Query(
        """
                UPDATE receipts SET status = :opened, closed = :now
                WHERE id IN (:receiptIds)
                AND status IN ('TRANSFER_RESERVATION', 'RESERVATION')
                """
    )
    fun openReservations(receiptIds: List<Long>, opened: ReceiptStatus = ReceiptStatus.OPEN, now: Long = nowMillis()): Int

    /**
     * Opens the due reservations and returns their ids. An empty lookup returns an empty list
     * without running the update, so the IN list is never empty. The returned ids are those read,
     * not the changed-row count that the update reports.
     */
    fun openReservations(posDeviceUUID: String): List<Long> {
        return getReservationsToOpen(posDeviceUUID).takeIf(List<Long>::isNotEmpty)?.also(::openReservations) ?: emptyList()
    }

    /**
     * Single-statement form of the same opening, returning only the changed-row count.
     */
    @Query(
        """
                UPDATE receipts SET closed = :now, status = :opened
                WHERE pos_device_uuid = :posDeviceUUID
                AND status = :reservation AND created BETWEEN :todayStart AND :now
             """
    )
    fun openReservationsInternal(posDeviceUUID: String, reservation: ReceiptStatus = ReceiptStatus.RESERVATION, opened: ReceiptStatus = ReceiptStatus.OPEN, todayStart: Long = previousFiveAmFromNow(), now: Long = nowMillis()): Int

    /**
     * Selects only id and created of open, non-deleted receipts on the device created before
     * startTime, oldest first.
     */
    @Query(
        """
                SELECT id, created FROM receipts
                WHERE pos_device_uuid = :posDeviceUUID AND status = :targetStatus
                AND created < :startTime AND __deleted != 1
                ORDER BY created
                """
    )
    fun getOpenReceiptsToUpdateDay(posDeviceUUID: String, targetStatus: ReceiptStatus = ReceiptStatus.OPEN, startTime: Long = previousFiveAmFromNow()): List<ReceiptUpdated>

    /**
     * Sets created on the given receipts to startTime and returns the changed-row count.
     */
    @Query(
        """
                UPDATE receipts SET created = :startTime WHERE id IN (:receiptIds)
                """
    )
    fun updateOpenReceipts(receiptIds: List<Long>, startTime: Long = previousFiveAmFromNow()): Int

    @Transaction
    fun updateOpenReceipts(posDeviceUUID: String, targetStatus: ReceiptStatus = ReceiptStatus.OPEN, startTime: Long = previousFiveAmFromNow(), time: Long = nowMillis()): List<ReceiptUpdated> =
        getOpenReceiptsToUpdateDay(posDeviceUUID, targetStatus, startTime).also { list ->
            if (list.isNotEmpty()) {
                // The whole method runs as a Room transaction, and the list it returns holds the
                // created values read before this update. Example: a receipt created before
                // startTime is stored with created = startTime, while its ReceiptUpdated still
                // carries the earlier time. An empty list skips the update.
                updateOpenReceipts(list.map { it.id }, startTime)
            }
        }

    @Query("SELECT restaurant_id FROM receipts WHERE id = :receiptId")
    fun getRestaurantId(receiptId: Long): Long

    /**
     * Restricted to receipts of the given device.
     */
    @Query("SELECT restaurant_id FROM receipts WHERE id = :receiptId AND pos_device_uuid = :deviceUUID")
    fun getRestaurantId(receiptId: Long, deviceUUID: String): Long

    /**
     * Returns the employee profile joined through the receipt's employee_id.
     */
    @Query("SELECT * FROM profiles p INNER JOIN receipts r ON p.id = r.employee_id WHERE r.id = :receiptId")
    fun getEmployee(receiptId: Long): EmployeeProfile

    @Query("SELECT employee_id FROM receipts WHERE receipts.id = :receiptId")
    fun getEmployeeId(receiptId: Long): Long?

    @Query("SELECT pos_id FROM restaurant_tables WHERE id = (SELECT table_id FROM receipts WHERE id = :receiptId)")
    fun getPosId(receiptId: Long): Long

    /**
     * Returns the POS id of the receipt's table, restricted to the given device.
     */
    @Query("SELECT pos_id FROM restaurant_tables WHERE id = (SELECT table_id FROM receipts WHERE id = :receiptId AND pos_device_uuid = :deviceUUID)")
    fun getPosId(receiptId: Long, deviceUUID: String): Long

    /**
     * Rx form of getEmployee; a Room Single emits an error instead of a value when no row matches.
     */
    @Query("SELECT * FROM profiles p INNER JOIN receipts r ON p.id = r.employee_id WHERE r.id = :receiptId")
    fun getEmployeeSingle(receiptId: Long): Single<EmployeeProfile>

    @Query("SELECT pos_id FROM restaurant_tables WHERE id = (SELECT table_id FROM receipts WHERE id = :receiptId)")
    fun getPosSingle(receiptId: Long): Single<Pos>

    /**
     * Returns the POS row reached through the receipt's table.
     */
    @Query("SELECT * FROM poses p INNER JOIN restaurant_tables t ON p.id = t.pos_id INNER JOIN receipts r ON r.table_id = t.id WHERE r.id = :receiptId")
    fun getPos(receiptId: Long): Pos

    @Query("SELECT * FROM poses p INNER JOIN restaurant_tables t ON p.id = t.pos_id INNER JOIN receipts r ON r.table_id = t.id WHERE r.id = :receiptId AND r.pos_device_uuid = :deviceUUID")
    fun getPos(receiptId: Long, deviceUUID: String): Pos

    /**
     * Returns, as an Rx Single, the open, non-deleted receipts at a table created since fromTime.
     */
    @Query("SELECT * FROM receipts WHERE table_id = :tableId AND status = 'OPEN' AND created >= :fromTime AND __deleted != 1")
    fun getByTableId(tableId: Long, fromTime: Long = previousFiveAmFromNow()): Single<List<Receipt>>

    /**
     * Returns the name of the employee on the most recently created active receipt at the table;
     * DESC with LIMIT 1 picks the newest.
     */
    @Query(
        """
                SELECT p.name FROM receipts r
                INNER JOIN profiles p ON r.employee_id = p.id
                WHERE r.table_id = :tableId AND r.status IN ('OPEN', 'TRANSFER') AND r.created >= :fromTime AND r.__deleted != 1
                ORDER BY r.created DESC LIMIT 1
            """
    )
    fun getTableEmployeeLiveData(tableId: Long, fromTime: Long = previousFiveAmFromNow()): LiveData<String>

    /**
     * Returns active receipts of a POS since fromTime, oldest first, mapped by Room into
     * ReceiptOrders.
     */
    @Query(
        """
                SELECT * FROM receipts
                WHERE pos_id = :posId AND status IN ('OPEN', 'TRANSFER') AND created >= :fromTime AND __deleted != 1
                ORDER BY created
            """
    )
    fun getActivePosReceiptsLiveData(posId: Long, fromTime: Long = previousFiveAmFromNow()): LiveData<List<ReceiptOrders>>

    /**
     * Same as getActivePosReceiptsLiveData, limited to one employee.
     */
    @Query(
        """
                SELECT * FROM receipts
                WHERE pos_id = :posId AND employee_id = :employeeId AND status IN ('OPEN', 'TRANSFER')
                AND created >= :fromTime AND __deleted != 1
                ORDER BY created
            """
    )
    fun getActiveEmployeePosReceiptsLiveData(posId: Long, employeeId: Long, fromTime: Long = previousFiveAmFromNow()): LiveData<List<ReceiptOrders>>

    /**
     * Returns an employee's active receipts. Receipts from WEB or QR origin appear only while at
     * least one of their orders is ORDERED or READY; receipts from any other origin appear
     * whatever state their orders are in. customer_name comes from a LEFT JOIN, so it is null when
     * no profile matches.
     */
    @Query(
        """
                SELECT r.*, p.name AS customer_name FROM receipts r
                LEFT JOIN profiles p ON r.customer_id = p.id
                WHERE r.employee_id = :employeeId AND r.created >= :fromTime AND r.status IN (:receiptStatuses)
                AND (r.origin NOT IN (:webOrder, :qrOrder)
                    OR EXISTS (SELECT 1 FROM orders o WHERE o.receipt_id = r.id AND o.status IN (:orderingStatus, :readyStatus)))
                AND r.__deleted != 1
                ORDER BY r.created
            """
    )
    fun getActiveEmployeeReceiptsLiveData(
        employeeId: Long,
        fromTime: Long = previousFiveAmFromNow(),
        receiptStatuses: List<ReceiptStatus> = listOf(ReceiptStatus.OPEN, ReceiptStatus.RESERVATION, ReceiptStatus.TRANSFER, ReceiptStatus.TRANSFER_CLOSE, ReceiptStatus.TRANSFER_RESERVATION),
        orderingStatus: OrderStatus = OrderStatus.ORDERED,
        readyStatus: OrderStatus = OrderStatus.READY,
        webOrder: OrderProviderType = OrderProviderType.WEB,
        qrOrder: OrderProviderType = OrderProviderType.QR
    ): LiveData<List<CustomerReceipt>>

    /**
     * Applies the same filter as getActiveEmployeeReceiptsLiveData, keyed by table instead of
     * employee.
     */
    @Query(
        """
                SELECT r.*, p.name AS customer_name FROM receipts r
                LEFT JOIN profiles p ON r.customer_id = p.id
                WHERE r.table_id = :tableId AND r.created >= :fromTime AND r.status IN (:receiptStatuses)
                AND (r.origin NOT IN (:webOrder, :qrOrder)
                    OR EXISTS (SELECT 1 FROM orders o WHERE o.receipt_id = r.id AND o.status IN (:orderingStatus, :readyStatus)))
                AND r.__deleted != 1
                ORDER BY r.created
            """
    )
    fun getActiveReceiptsByTableLiveData(
        tableId: Long,
        fromTime: Long = previousFiveAmFromNow(),
        receiptStatuses: List<ReceiptStatus> = listOf(ReceiptStatus.OPEN, ReceiptStatus.RESERVATION, ReceiptStatus.TRANSFER, ReceiptStatus.TRANSFER_CLOSE, ReceiptStatus.TRANSFER_RESERVATION),
        orderingStatus: OrderStatus = OrderStatus.ORDERED,
        readyStatus: OrderStatus = OrderStatus.READY,
        webOrder: OrderProviderType = OrderProviderType.WEB,
        qrOrder: OrderProviderType = OrderProviderType.QR
    ): LiveData<List<CustomerReceipt>>

    /**
     * Sums revenue per employee and commissioner pair for closed receipts of one invoice type;
     * BETWEEN includes both fromTime and toTime.
     */
    @Query(
        """
                SELECT employee_id, commissioner_id, SUM(total_price) AS revenue FROM receipts
                WHERE pos_id = :posId AND status = 'CLOSE' AND invoice_type = :invoiceTypes
                AND closed BETWEEN :fromTime AND :toTime AND __deleted != 1
                GROUP BY employee_id, commissioner_id
            """
    )
    fun getAllEmployeeRevenueByCommissioner(posId: Long, fromTime: Long, toTime: Long, invoiceTypes: ReceiptInvoiceType = ReceiptInvoiceType.INVOICE): List<EmployeeRevenueByCommissioner>

    /**
     * Single-employee form of the query above, grouped by commissioner only.
     */
    @Query(
        """
                SELECT employee_id, commissioner_id, SUM(total_price) AS revenue FROM receipts
                WHERE pos_id = :posId AND employee_id = :employeeId AND status = 'CLOSE' AND invoice_type = :invoiceTypes
                AND closed BETWEEN :fromTime AND :toTime AND __deleted != 1
                GROUP BY commissioner_id
            """
    )
    fun getEmployeeRevenueByCommissioner(posId: Long, employeeId: Long, fromTime: Long, toTime: Long, invoiceTypes: ReceiptInvoiceType = ReceiptInvoiceType.INVOICE): List<EmployeeRevenueByCommissioner>

    /**
     * Sums revenue per table for one employee, using CASH invoices by default.
     */
    @Query(
        """
                SELECT employee_id, table_id, SUM(total_price) AS revenue FROM receipts
                WHERE pos_id = :posId AND employee_id = :employeeId AND status = 'CLOSE' AND invoice_type = :invoiceType
                AND closed BETWEEN :fromTime AND :toTime AND __deleted != 1
                GROUP BY table_id
            """
    )
    fun getEmployeeRevenueByTable(posId: Long, employeeId: Long, fromTime: Long, toTime: Long, invoiceType: ReceiptInvoiceType = ReceiptInvoiceType.CASH): List<EmployeeRevenueByTable>

    /**
     * Sums the totals of closed receipts in the window; SQL SUM yields NULL when no row matches.
     */
    @Query(
        """
                SELECT SUM(total_price) FROM receipts
                WHERE pos_id = :posId AND status = 'CLOSE' AND invoice_type IN (:invoiceTypes)
                AND closed BETWEEN :fromTime AND :toTime AND __deleted != 1
            """
    )
    fun getClosedReceiptsTotal(posId: Long, fromTime: Long, toTime: Long, invoiceTypes: List<ReceiptInvoiceType> = ReceiptInvoiceType.ALL): LiveData<Double>

    /**
     * Returns every non-deleted receipt of the employee at the POS in the window, oldest first.
     * This filter is on created, while the revenue queries filter on closed.
     */
    @Query(
        """
                SELECT * FROM receipts
                WHERE pos_id = :posId AND employee_id = :employeeId AND created BETWEEN :fromTime AND :toTime AND __deleted != 1
                ORDER BY created
            """
    )
    fun getEmployeeReceiptByPos(posId: Long, employeeId: Long, fromTime: Long, toTime: Long): LiveData<List<ReceiptData>>

    /**
     * Same as getEmployeeReceiptByPos without the employee filter.
     */
    @Query(
        """
                SELECT * FROM receipts
                WHERE pos_id = :posId AND created BETWEEN :fromTime AND :toTime AND __deleted != 1
                ORDER BY created
            """
    )
    fun getReceiptByPos(posId: Long, fromTime: Long, toTime: Long): LiveData<List<ReceiptData>>

    /**
     * Plain-list form of getEmployeeReceiptByPos, with a default window from previousFiveAmFromNow
     * to nextFiveAmFromNow.
     */
    @Query(
        """
                SELECT * FROM receipts
                WHERE pos_id = :posId AND employee_id = :employeeId AND created BETWEEN :fromTime AND :toTime AND __deleted != 1
                ORDER BY created
            """
    )
    fun getEmployeeReceipts(posId: Long, employeeId: Long, fromTime: Long = previousFiveAmFromNow(), toTime: Long = nextFiveAmFromNow()): List<Receipt>

    /**
     * Returns receipts with any employee set, with the table name from a LEFT JOIN that is null
     * when the table row is missing.
     */
    @Query(
        """
                SELECT r.*, t.name AS tableName FROM receipts r
                LEFT JOIN restaurant_tables t ON r.table_id = t.id
                WHERE r.pos_id = :posId AND r.employee_id IS NOT NULL AND r.created BETWEEN :fromTime AND :endTime AND r.__deleted != 1
                ORDER BY r.created
            """
    )
    fun getEmployeeReceiptsByPosId(posId: Long, fromTime: Long = previousFiveAmFromNow(), endTime: Long = nextFiveAmFromNow()): List<ReceiptTable>

    /**
     * Returns receipts with origin 'QR' in the window, with the table name joined the same way.
     */
    @Query(
        """
                SELECT r.*, t.name AS tableName FROM receipts r
                LEFT JOIN restaurant_tables t ON r.table_id = t.id
                WHERE r.pos_id = :posId AND r.origin = 'QR' AND r.created BETWEEN :fromTime AND :endTime AND r.__deleted != 1
                ORDER BY r.created
            """
    )
    fun getQrOrdersByPosId(posId: Long, fromTime: Long = previousFiveAmFromNow(), endTime: Long = nextFiveAmFromNow()): List<ReceiptTable>

    /**
     * Returns receipts in the given statuses; the defaults cover the open, reservation and
     * transfer states.
     */
    @Query(
        """
                SELECT r.*, t.name AS tableName FROM receipts r
                LEFT JOIN restaurant_tables t ON r.table_id = t.id
                WHERE r.pos_id = :posId AND r.status IN (:statuses) AND r.created BETWEEN :fromTime AND :endTime AND r.__deleted != 1
                ORDER BY r.created
            """
    )
    fun getSpecialReceiptsByPosId(
        posId: Long,
        statuses: List<ReceiptStatus> = listOf(ReceiptStatus.OPEN, ReceiptStatus.RESERVATION, ReceiptStatus.TRANSFER, ReceiptStatus.TRANSFER_CLOSE, ReceiptStatus.TRANSFER_RESERVATION),
        fromTime: Long = previousFiveAmFromNow(),
        endTime: Long = nextFiveAmFromNow()
    ): List<ReceiptTable>

    /**
     * Returns, per employee, the receipt count, the guest total from the customers column and the
     * revenue of closed receipts across several POS ids.
     */
    @Query(
        """
                SELECT employee_id, COUNT(id) AS total_receipts, SUM(customers) AS total_guests, SUM(total_price) AS total_price
                FROM receipts
                WHERE pos_id IN (:posIds) AND status = 'CLOSE' AND invoice_type IN (:invoiceTypes)
                AND closed BETWEEN :fromTime AND :toTime AND __deleted != 1
                GROUP BY employee_id
            """
    )
    fun getReceiptStatisticsByEmployee(posIds: List<Long>, fromTime: Long, toTime: Long, invoiceTypes: List<ReceiptInvoiceType> = ReceiptInvoiceType.ALL): LiveData<List<ReceiptStatistics>>

    /**
     * Same aggregates as the query above, grouped by POS.
     */
    @Query(
        """
                SELECT pos_id, COUNT(id) AS total_receipts, SUM(customers) AS total_guests, SUM(total_price) AS total_price
                FROM receipts
                WHERE pos_id IN (:posIds) AND status = 'CLOSE' AND invoice_type IN (:invoiceTypes)
                AND closed BETWEEN :fromTime AND :toTime AND __deleted != 1
                GROUP BY pos_id
            """
    )
    fun getReceiptStatisticsByPos(posIds: List<Long>, fromTime: Long, toTime: Long, invoiceTypes: List<ReceiptInvoiceType> = ReceiptInvoiceType.ALL): LiveData<List<ReceiptStatistics>>

    /**
     * Same aggregates as the query above, for one employee.
     */
    @Query(
        """
                SELECT employee_id, COUNT(id) AS total_receipts, SUM(customers) AS total_guests, SUM(total_price) AS total_price
                FROM receipts
                WHERE pos_id IN (:posIds) AND employee_id = :employeeId AND status = 'CLOSE' AND invoice_type IN (:invoiceTypes)
                AND closed BETWEEN :fromTime AND :toTime AND __deleted != 1
                GROUP BY employee_id
            """
    )
    fun getReceiptStatisticsForEmployee(posIds: List<Long>, employeeId: Long, fromTime: Long, toTime: Long, invoiceTypes: List<ReceiptInvoiceType> = ReceiptInvoiceType.ALL): LiveData<List<ReceiptStatistics>>

    /**
     * Returns the quantity and revenue per product, summing price times quantity over the items of
     * closed receipts in the given departments. Example: two rows at price 2.5 with quantities 2
     * and 1 give quantity 3 and total 7.5. Grouping is by product_id only, so name comes from one
     * of the grouped rows.
     */
    @Query(
        """
                SELECT oi.product_id, oi.name, SUM(oi.quantity) AS quantity, SUM(oi.price * oi.quantity) AS total
                FROM order_items oi
                INNER JOIN orders o ON oi.order_id = o.id
                INNER JOIN receipts r ON o.receipt_id = r.id
                WHERE r.pos_id IN (:posIds) AND oi.production_department_id IN (:productionDepartmentIds)
                AND r.status = 'CLOSE' AND r.closed BETWEEN :formTime AND :toTime AND r.__deleted != 1
                GROUP BY oi.product_id
            """
    )
    fun getProductSells(posIds: List<Long>, productionDepartmentIds: List<Long>, formTime: Long, toTime: Long): LiveData<List<ProductSells>>

    /**
     * Counts the orders on the receipt and returns the count directly.
     */
    @Query("SELECT COUNT(*) FROM orders WHERE receipt_id = :receiptId")
    fun getReceiptOrdersCountSingle(receiptId: Long): Long

    /**
     * Returns closed, canceled and transfer-state receipts since todayStart across the given POS
     * ids, oldest first.
     */
    @Query(
        """
                    SELECT *
                    FROM receipts
                    WHERE pos_id IN (:posIds) AND status IN (:statuses) AND created >= :todayStart AND __deleted != 1
                    ORDER by created ASC
                """
    )
    fun getReceiptsForReceiptNumAndStamp(
        posIds: List<Long>,
        todayStart: Long = previousFiveAmFromNow(),
        statuses: List<ReceiptStatus> = listOf(ReceiptStatus.CLOSE, ReceiptStatus.CANCELED, ReceiptStatus.TRANSFER, ReceiptStatus.TRANSFER_CLOSE, ReceiptStatus.TRANSFER_RESERVATION)
    ): List<Receipt>

    /**
     * Returns the highest receipt_num on the POS, or 0 when it has no receipts, because IFNULL
     * replaces the NULL that MAX returns for no rows.
     */
    @Query("SELECT IFNULL(MAX(receipt_num), 0) FROM receipts WHERE pos_id = :posId")
    fun getLastReceiptNumber(posId: Long): Int

    /**
     * Supplies the rows for fixPrice.
     */
    @Query("SELECT * FROM receipts WHERE (total_price IS NULL OR total_price = 0) AND __deleted != 1")
    fun getReceiptWithoutPriceCalculated(): List<Receipt>

    /**
     * EXISTS returns 0 or 1, which Room maps to the Boolean result.
     */
    @Query(
        """
                SELECT EXISTS(SELECT 1 FROM receipts
                WHERE employee_id = :employeeId AND table_id = :tableId AND status IN ('OPEN', 'TRANSFER')
                AND created BETWEEN :fromTime AND :endTime AND __deleted != 1)
            """
    )
    fun hasEmployeeActiveReceiptOnTable(employeeId: Long, tableId: Long, fromTime: Long = previousFiveAmFromNow(), endTime: Long = nextFiveAmFromNow()): Boolean

    /**
     * True when the POS has an open, transfer or reservation receipt in the window.
     */
    @Query(
        """
                SELECT EXISTS(SELECT 1 FROM receipts
                WHERE pos_id = :posId AND status IN ('OPEN', 'TRANSFER', 'RESERVATION')
                AND created BETWEEN :fromTime AND :toTime AND __deleted != 1)
            """
    )
    fun hasOpenReceipts(posId: Long, fromTime: Long = previousFiveAmFromNow(), toTime: Long = nextFiveAmFromNow()): Boolean

    @Query("UPDATE receipts SET fiscal_doc_num = :fiscalDocNum WHERE id = :receiptId")
    fun setReceiptFiscalDocNumInternal(receiptId: Long, fiscalDocNum: Int)

    @Query("SELECT fiscal_doc_num FROM receipts WHERE id = :receiptId")
    fun getReceiptFiscalDocNum(receiptId: Long): Int

    /**
     * Writes the fiscal document number only when it differs from the stored one, and returns
     * whether it wrote.
     */
    fun setReceiptFiscalDocNum(receiptId: Long, fiscalDocNum: Int): Boolean {
        if (getReceiptFiscalDocNum(receiptId) != fiscalDocNum) {
            setReceiptFiscalDocNumInternal(receiptId, fiscalDocNum)
            return true
        }
        return false
    }

    /**
     * Backfills totals for non-deleted receipts whose total_price is null or zero. Only totals
     * above zero are written and logged, so a receipt whose items still sum to zero stays in the
     * set and is checked again on the next run. Log entries use employee id 0 and Role.NONE.
     */
    fun fixPrice(database: AppDatabase) {
        getReceiptWithoutPriceCalculated().forEach {
            val totalPrice = Receipt.calcTotalPrice(database.orderItemDao().getForTotalPrice(it.id))
            if (totalPrice > 0) {
                setReceiptTotalPrice(it.id, totalPrice)
                database.receiptLogDao().updateOrIgnore(ReceiptLog(event = ReceiptEventType.RECEIPT_TOTAL_PRICE, sourceId = it.id, oldValue = it.totalPrice.toString(), newValue = totalPrice.toString(), restaurantId = getRestaurantId(it.id), employeeId = 0L, role = Role.NONE))
            }
        }
    }

    /**
     * Recomputes the total from the order items, writes it, logs the old and new values and
     * returns the computed total. An unknown receipt returns 0.0 with no write. The comparison is
     * exact Double equality, and an equal stored value skips both the write and the log entry.
     */
    fun updateTotalPrice(database: AppDatabase, receiptId: Long): Double {
        val receipt = getById(receiptId) ?: return 0.0
        val totalPrice = Receipt.calcTotalPrice(database.orderItemDao().getForTotalPrice(receiptId))
        if (receipt.totalPrice == totalPrice) {
            return totalPrice
        }
        setReceiptTotalPrice(receiptId, totalPrice)
        database.receiptLogDao().updateOrIgnore(ReceiptLog(event = ReceiptEventType.RECEIPT_TOTAL_PRICE, sourceId = receiptId, oldValue = receipt.totalPrice.toString(), newValue = totalPrice.toString(), restaurantId = getRestaurantId(receiptId), employeeId = 0L, role = Role.NONE))
        return totalPrice
    }

    /**
     * Moves every order of each other receipt to receiptId, soft-deletes the emptied receipts and
     * returns, for each one, its id with the moved order ids. The target id is removed from
     * otherReceipts first; if nothing remains the method returns an empty list and writes nothing.
     * The target total is recalculated once at the end, and the soft-deleted receipts keep their
     * old total_price. An id listed twice yields a second pair with an empty order list.
     */
    fun mergerReceipts(database: AppDatabase, receiptId: Long, otherReceipts: List<Long>): List<Pair<Long, List<Long>>> {
        val receiptsToMerge = otherReceipts.filter { it != receiptId }.nullIfEmpty() ?: return emptyList()
        val orderDao = database.orderDao()
        val merged = receiptsToMerge.map { otherReceiptId ->
            val orderIds = orderDao.getByReceipt(otherReceiptId).map { it.id }
            orderDao.setReceiptId(receiptId, orderIds)
            softDelete(otherReceiptId)
            Pair(otherReceiptId, orderIds)
        }
        updateTotalPrice(database, receiptId)
        return merged
    }

    /**
     * Copies a receipt with all its orders, order items and stock items under new ids, and returns
     * the recorded events. The copy takes employeeId when one is given and keeps receiptNum only
     * if keepReceiptNum is set. Its seal is null, its fiscal number is 0 and its total is 0.0
     * until the final updateTotalPrice computes it. Copied orders take logEmployeeId as their
     * employee, and the source receipt is not modified.
     */
    fun duplicateReceiptForTransfer(db: AppDatabase, receipt: Receipt, employeeId: Long? = null, logEmployeeId: Long? = receipt.employeeId, keepReceiptNum: Boolean = true): ReceiptTracking {
        val tracking = receiptTracking()
        val updated = nowMillis()
        val receiptNum = if (keepReceiptNum) receipt.receiptNum else 0
        val newReceiptId = insert(
            receipt.copy(
                id = nextId(),
                employeeId = employeeId ?: receipt.employeeId,
                receiptNum = receiptNum,
                sealNum = null,
                fiscalDocNum = 0,
                totalPrice = 0.0,
                updated = updated
            )
        )
        // The copy gets a DUPLICATE event holding the old total and id, and the source gets
        // DUPLICATE_NEW pointing to the copy.
        tracking.add(ReceiptEventType.RECEIPT_DUPLICATE, newReceiptId, JsonUtils.toJson(mapOf("total" to receipt.totalPrice, "id" to receipt.id.toString())), "", logEmployeeId)
        tracking.add(ReceiptEventType.RECEIPT_DUPLICATE_NEW, receipt.id, "", JsonUtils.toJson(mapOf("id" to newReceiptId.toString())), logEmployeeId)
        for (order in db.orderDao().getByReceipt(receipt.id)) {
            val orderId = order.id
            val newOrderId = insert(order.copy(id = nextId(), employeeId = logEmployeeId, receiptId = newReceiptId))
            tracking.add(
                ReceiptEventType.ORDER_DUPLICATE_RECEIPT,
                newOrderId,
                JsonUtils.toJson(mapOf("receiptId" to receipt.id.toString(), "orderId" to order.id.toString(), "quantity" to order.quantity)),
                JsonUtils.toJson(mapOf("receiptId" to newReceiptId.toString(), "quantity" to order.quantity)),
                logEmployeeId
            )
            // Items without a reference go first so that references can be mapped to the new item ids
            val newOrderItemIds = LinkedHashMap<Long, Long>()
            // sortedBy on a Boolean puts false before true and keeps the original order within
            // each group. A reference to an item in another order, or to an item later in this
            // sorted list, is not in newOrderItemIds and becomes null. Example: item 10 with no
            // reference is copied as 110, then item 11 referencing 10 is copied with reference
            // 110.
            for (orderItem in getOrderItemsByOrderId(orderId).sortedBy { it.refOrderItemId != null }) {
                val newOrderItemId = insert(
                    orderItem.copy(
                        id = nextId(),
                        orderId = newOrderId,
                        refOrderItemId = orderItem.refOrderItemId?.let { newOrderItemIds[it] }
                    )
                )
                newOrderItemIds[orderItem.id] = newOrderItemId
                // Each item's stock rows are copied right after the item and point at the new item
                // id.
                insert(getByOrderItemId(orderItem.id).map { it.copy(id = nextId(), orderItemId = newOrderItemId) })
            }
        }
        // The copy was inserted with a 0.0 total, so this recalculation writes and logs whenever
        // the copied items sum to anything else.
        updateTotalPrice(db, newReceiptId)
        return tracking
    }

    /**
     * Builds a storno copy: a new receipt that holds only the given orders, each with its paired
     * quantity, plus their items and stock items. The source receipt and its orders keep their
     * quantities. The copy has receiptNum 0 and created set to now. With a stornoEmployeeId above
     * zero the copy is then canceled, with or without fiscal printing according to
     * printStornoFiscal. A null or non-positive id leaves the copy open and logs employee 0.
     */
    fun duplicateReceiptStorno(db: AppDatabase, receipt: Receipt, orderItemsQuantity: List<Pair<Order, Double>>, stornoEmployeeId: Long? = null, printStornoFiscal: Boolean): ReceiptTracking {
        val tracking = receiptTracking()
        val created = nowMillis()
        val newReceiptId = insert(
            receipt.copy(
                id = nextId(),
                receiptNum = 0,
                sealNum = null,
                discount = receipt.discount,
                fiscalDocNum = 0,
                totalPrice = 0.0,
                created = created
            )
        )
        // The storno event type is chosen by isValidId, while the cancellation below checks > 0.
        val type = if (stornoEmployeeId.isValidId()) ReceiptEventType.RECEIPT_DUPLICATE_STORNO else ReceiptEventType.RECEIPT_DUPLICATE
        tracking.add(type, newReceiptId, JsonUtils.toJson(mapOf("total" to receipt.totalPrice, "id" to receipt.id.toString())), "", stornoEmployeeId ?: 0L)
        tracking.add(ReceiptEventType.RECEIPT_DUPLICATE_NEW, receipt.id, "", JsonUtils.toJson(mapOf("id" to newReceiptId.toString())), stornoEmployeeId ?: 0L)
        for ((order, quantity) in orderItemsQuantity) {
            val orderId = order.id
            // New orders take the employee and customer of the source receipt rather than those of
            // the source order.
            val newOrderId = insert(
                order.copy(
                    id = nextId(),
                    employeeId = receipt.employeeId,
                    userId = receipt.customerId,
                    receiptId = newReceiptId,
                    quantity = quantity
                )
            )
            tracking.add(
                ReceiptEventType.ORDER_DUPLICATE_RECEIPT,
                newOrderId,
                JsonUtils.toJson(mapOf("receiptId" to receipt.id.toString(), "orderId" to order.id.toString(), "quantity" to order.quantity)),
                JsonUtils.toJson(mapOf("receiptId" to newReceiptId.toString(), "quantity" to quantity)),
                stornoEmployeeId ?: 0L
            )
            // Items without a reference go first so that references can be mapped to the new item ids
            val newOrderItemIds = LinkedHashMap<Long, Long>()
            for (orderItem in getOrderItemsByOrderId(orderId).sortedBy { it.refOrderItemId != null }) {
                val newOrderItemId = insert(
                    orderItem.copy(
                        id = nextId(),
                        orderId = newOrderId,
                        refOrderItemId = orderItem.refOrderItemId?.let { newOrderItemIds[it] }
                    )
                )
                newOrderItemIds[orderItem.id] = newOrderItemId
                insert(getByOrderItemId(orderItem.id).map { it.copy(id = nextId(), orderItemId = newOrderItemId) })
            }
        }
        updateTotalPrice(db, newReceiptId)
        // cancelPrintFiscal also removes the cache entry for the new receipt and queues its fiscal
        // printing.
        stornoEmployeeId?.takeIf { it > 0 }?.let { employeeId ->
            if (printStornoFiscal) {
                cancelPrintFiscal(newReceiptId, employeeId)
            } else {
                cancel(newReceiptId, employeeId)
            }
        }
        return tracking
    }

    /**
     * Splits the given orders off into a new receipt and returns its id with the recorded events.
     * Pairs whose quantity equals the order's quantity move the order itself. Smaller quantities
     * copy the order with that quantity and reduce the original to the remainder. Pairs whose
     * quantity exceeds the order's match neither filter and are ignored. Both totals are
     * recalculated, and the new receipt may be canceled as in duplicateReceiptStorno.
     */
    fun splitReceipts(db: AppDatabase, receipt: Receipt, orderItemsQuantity: List<Pair<Order, Double>>, stornoEmployeeId: Long? = null, printStornoFiscal: Boolean = false): SplitReceiptResult {
        val tracking = receiptTracking()
        val created = nowMillis()
        val newReceiptId = insert(
            receipt.copy(
                id = nextId(),
                receiptNum = 0,
                sealNum = null,
                discount = receipt.discount,
                fiscalDocNum = 0,
                totalPrice = 0.0,
                created = created
            )
        )
        val type = if (stornoEmployeeId.isValidId()) ReceiptEventType.RECEIPT_SPLIT_STORNO else ReceiptEventType.RECEIPT_SPLIT
        tracking.add(type, newReceiptId, JsonUtils.toJson(mapOf("total" to receipt.totalPrice, "id" to receipt.id.toString())), "{}", stornoEmployeeId ?: 0L)
        tracking.add(ReceiptEventType.RECEIPT_SPLIT_NEW, receipt.id, receipt.id.toString(), newReceiptId.toString(), stornoEmployeeId ?: 0L)

        // Orders taken in full are moved to the new receipt
        orderItemsQuantity.filter { it.second == it.first.quantity }.nullIfEmpty()?.let { movedOrders ->
            val orderIds = movedOrders.map { it.first.id }
            // Moved orders keep their ids, items and stock rows; only receipt_id changes.
            setOrdersReceiptId(newReceiptId, orderIds)
            for (orderId in orderIds) {
                tracking.add(ReceiptEventType.ORDER_SPLIT_RECEIPT_MOVED, orderId, receipt.id.toString(), newReceiptId.toString(), stornoEmployeeId ?: 0L)
            }
        }

        // Orders taken in part are copied with the split quantity and the rest stays on the old receipt
        for ((order, quantity) in orderItemsQuantity.filter { it.second < it.first.quantity }) {
            // Example: an order of quantity 3 split with 1 gives a new order of 1 and leaves 2 on
            // the original.
            val remainingQuantity = order.quantity - quantity
            val orderId = order.id
            val newOrderId = insert(
                order.copy(
                    id = nextId(),
                    employeeId = receipt.employeeId,
                    userId = receipt.customerId,
                    receiptId = newReceiptId,
                    quantity = quantity
                )
            )
            tracking.add(
                ReceiptEventType.ORDER_SPLIT_RECEIPT_SPLIT,
                newOrderId,
                JsonUtils.toJson(mapOf("receiptId" to receipt.id.toString(), "orderId" to order.id.toString(), "quantity" to order.quantity)),
                JsonUtils.toJson(mapOf("receiptId" to newReceiptId.toString(), "quantity" to quantity)),
                stornoEmployeeId ?: 0L
            )
            // Items without a reference go first so that references can be mapped to the new item ids
            val newOrderItemIds = LinkedHashMap<Long, Long>()
            for (orderItem in getOrderItemsByOrderId(orderId).sortedBy { it.refOrderItemId != null }) {
                val newOrderItemId = insert(
                    orderItem.copy(
                        id = nextId(),
                        orderId = newOrderId,
                        refOrderItemId = orderItem.refOrderItemId?.let { newOrderItemIds[it] }
                    )
                )
                newOrderItemIds[orderItem.id] = newOrderItemId
                insert(getByOrderItemId(orderItem.id).map { it.copy(id = nextId(), orderItemId = newOrderItemId) })
            }
            // The original quantity is reduced only after its items have been copied to the new
            // order.
            setQuantity(orderId, remainingQuantity)
            tracking.add(
                ReceiptEventType.ORDER_SPLIT_RECEIPT_SPLIT_TO,
                order.id,
                JsonUtils.toJson(mapOf("quantity" to order.quantity)),
                JsonUtils.toJson(mapOf("orderId" to newOrderId.toString(), "quantity" to remainingQuantity)),
                stornoEmployeeId ?: 0L
            )
        }

        // The orders that getEmptyOrdersByReceiptId returns for the original receipt are removed
        // and logged as JSON.
        db.orderDao().getEmptyOrdersByReceiptId(receipt.id).nullIfEmpty()?.let { emptyOrders ->
            db.orderDao().remove(emptyOrders)
            tracking.add(ReceiptEventType.RECEIPT_SPLIT_EMPTY_ORDERS, receipt.id, "", JsonUtils.toJson(emptyOrders), stornoEmployeeId ?: 0L)
        }
        // Both receipts are recalculated after all moves and copies, so each total reflects its
        // final set of orders.
        updateTotalPrice(db, receipt.id)
        updateTotalPrice(db, newReceiptId)
        stornoEmployeeId?.takeIf { it > 0 }?.let { employeeId ->
            if (printStornoFiscal) {
                cancelPrintFiscal(newReceiptId, employeeId)
            } else {
                cancel(newReceiptId, employeeId)
            }
        }
        return SplitReceiptResult(newReceiptId, tracking)
    }
}
