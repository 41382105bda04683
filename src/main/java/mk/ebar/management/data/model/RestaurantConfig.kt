/*
 * Keeps each restaurant setting as one RestaurantConfig row with a single Double value, read back
 * through typed accessors in which any nonzero value counts as true.
 * getRestaurantConfigByIdLiveData loads all rows of one restaurant. The extension functions read
 * settings from a map keyed by RestaurantConfigType, and each picks one entry and supplies its own
 * default when that entry is missing (or, for nullable receivers, the whole map). Quantity
 * handling chains these settings: creaseQuantity steps a quantity, snaps it with
 * roundQuantityToFraction, then lifts it to MIN_ORDER_QUANTITY.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import app.printer.PrintOrderNumbering
import androidx.lifecycle.LiveData
import app.database.QueryLiveData
import math.MathUtil
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.ReceiptInvoiceType.CASH
import mk.ebar.management.data.model.RestaurantConfigType.*

@Entity(
    tableName = "RestaurantConfig",
    foreignKeys = [
        ForeignKey(
            entity = Restaurant::class,
            parentColumns = ["id"],
            childColumns = ["restaurantId"],
            onDelete = ForeignKey.CASCADE
        )
    ], indices = [
        Index(value = ["restaurantId"]),
    ]
)
/**
 * One row per setting. Deleting the parent Restaurant cascades to its rows, and the restaurantId
 * index backs the per-restaurant queries.
 */
data class RestaurantConfig(
    @PrimaryKey override var id: Long,
    val restaurantId: Long,
    val config: RestaurantConfigType,
    val value: Double
) : BaseIdModel() {

    fun double_(): Double {
        return value
    }

    fun float_(): Float {
        return value.toFloat()
    }

    // Truncates toward zero, so 2.9 gives 2 and -0.7 gives 0; every integer setting below goes
    // through this.
    fun integer(): Int {
        return value.toInt()
    }

    // Compares against 0.0 only, so negatives such as -1.0 also read as true.
    fun boolean_(): Boolean {
        return value != 0.0
    }

    // Alias of boolean_(), as double() is of double_(); the extension functions below use these
    // forms.
    fun boolean(): Boolean = boolean_()

    fun double(): Double = double_()
}

/** Live query of a restaurant's configs, refreshed on changes to the RestaurantConfig table */
fun AppDatabase.getRestaurantConfigByIdLiveData(restaurantId: Long): LiveData<List<RestaurantConfig>> =
    QueryLiveData.create(
        200L,
        { database: AppDatabase -> database.restaurantConfigDao().getByRestaurantId(restaurantId) },
        this,
        arrayOf("RestaurantConfig")
    )

/**
 * A missing map or entry counts as 1 and gives NUMBER. 0 gives NONE, 2 gives ARROW, and every
 * other value, e.g. 3 or -1, also gives NUMBER. Since integer() truncates, a stored 2.5 still
 * means ARROW.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.printTicketOrdinalNumEnabled(): PrintOrderNumbering
        = when (this?.get(TICKET_ORDINAL_NUMBER)?.integer() ?: 1) {
            0 -> PrintOrderNumbering.NONE
            2 -> PrintOrderNumbering.ARROW
            else -> PrintOrderNumbering.NUMBER
        }

/**
 * On by default: a missing map or entry makes the lookup null, and null != false is true, so only
 * a stored 0 turns it off. Functions written with == true work the opposite way and stay off
 * unless a nonzero value is stored.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.printInvoiceReceiptDuplicate() =
    this?.get(PRINT_INVOICE_RECEIPT_DUPLICATE)?.boolean() != false

/**
 * Non-null receiver, so callers must pass a map; a missing entry gives false.
 */
fun Map<RestaurantConfigType, RestaurantConfig>.dontPrintSelfInvoiceReceipt() =
    this[PRINT_SELF_INVOICE_RECEIPT]?.boolean() == true

/**
 * The stored integer indexes ReceiptInvoiceType.entries by ordinal. When absent it becomes -2,
 * which getOrNull rejects, so a missing value or any out-of-range index such as 99 falls back to
 * CASH.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.defaultInvoiceType() =
    ReceiptInvoiceType.entries.getOrNull((this?.get(DEFAULT_RECEIPT_INVOICE_TYPE)?.integer())?: -2) ?: CASH

fun Map<RestaurantConfigType, RestaurantConfig>?.isFiscalPrintTableEnabled() =
    this?.get(FISCAL_PRINT_TABLE)?.boolean() == true

/**
 * Null only when the map itself is null; a map lacking the entry gives 0.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.getPosOrderingVariant(): Int? =
    this?.let { it[POS_ORDERING_VARIANT]?.integer() ?: 0 }

fun Map<RestaurantConfigType, RestaurantConfig>?.isFiscalPrintWaiterEnabled() =
    this?.get(FISCAL_PRINT_WAITER)?.boolean() == true

fun Map<RestaurantConfigType, RestaurantConfig>?.isReceiptCustomerCountEnabled() =
    this?.get(RECEIPT_CUSTOMER_COUNT)?.boolean() == true

fun Map<RestaurantConfigType, RestaurantConfig>?.isCloseReceiptChangeEnabled() =
    this?.get(CLOSE_RECEIPT_CHANGE)?.boolean() == true

fun Map<RestaurantConfigType, RestaurantConfig>?.closeReceiptChangeEmployee() =
    this?.get(RestaurantConfigType.CLOSE_RECEIPT_CHANGE_EMPLOYEE)?.boolean() == true

fun Map<RestaurantConfigType, RestaurantConfig>?.isStaffOrdersEnabled() =
    this?.get(STAFF_ORDERS)?.boolean() == true

fun Map<RestaurantConfigType, RestaurantConfig>?.isReceiptNoteEnabled() =
    this?.get(RECEIPT_NOTE)?.boolean() == true

fun Map<RestaurantConfigType, RestaurantConfig>?.isReceiptNoteAddressSearchEnabled() =
    this?.get(RECEIPT_NOTE_ADDRESS_SEARCH)?.boolean() == true

/**
 * Returns the stored value as is, or 8.0 when unset; newOrderAlertInterval below defaults to 13.0.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.noNetAlertInterval() =
    this?.get(DEP_ALERT_NO_NET_INTERVAL_S)?.double() ?: 8.0

fun Map<RestaurantConfigType, RestaurantConfig>?.newOrderAlertInterval() =
    this?.get(DEP_ALERT_NEW_ORDER_INTERVAL_S)?.double() ?: 13.0

/**
 * Default 10. Zero and negatives are raised to 1, which keeps the divisor in the rounding
 * functions at least 1.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.allowedOrderFraction() =
    (this?.get(ALLOWED_ORDER_FRACTION)?.integer() ?: 10).let { if (it < 1) 1 else it }

/**
 * Default 0.5; creaseQuantity compares the rounded half of a quantity against it.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.minDecreaseOrderQuantity() =
    this?.get(MIN_DECREASE_ORDER_QUANTITY)?.double() ?: .5

/**
 * On by default. When off, decreasing any quantity of 1 or less goes straight to 0.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.decreaseOrderQuantityByHalf() =
    this?.get(DECREASE_ORDER_QUANTITY_BY_HALF)?.boolean() != false

fun  Map<RestaurantConfigType, RestaurantConfig>?.isIdentificationLogEnabled() =
    this?.get(IDENTIFICATION_LOG)?.boolean() == true

fun Map<RestaurantConfigType, RestaurantConfig>?.isShowMenuItemInfoEnabled() =
    this?.get(SHOW_MENU_ITEM_INFO)?.boolean() != false

fun Map<RestaurantConfigType, RestaurantConfig>?.orderDeliveryStateEnabled() =
    this?.get(ORDER_DELIVERY_STATE)?.boolean() == true

/**
 * Non-null receiver, as with the PIN and QR functions below, whose minimum lengths default to 6.
 */
fun Map<RestaurantConfigType, RestaurantConfig>.pinCodeEnabled() =
    this[PIN_CODE_ENABLED]?.boolean() == true

fun Map<RestaurantConfigType, RestaurantConfig>.pinCodeMinLength() =
    this[PIN_CODE_MIN_LEN]?.integer() ?: 6

fun Map<RestaurantConfigType, RestaurantConfig>.qrCodeEnabled() =
    this[QR_CODE_ENABLED]?.boolean() == true

fun Map<RestaurantConfigType, RestaurantConfig>.qrCodeMinLength() =
    this[QR_CODE_MIN_LEN]?.integer() ?: 6

/**
 * Default 0.5. Stored values above 0.9999, e.g. 1.0 or 50.0, are capped at 0.9999, while smaller
 * ones pass through unchanged.
 */
fun Map<RestaurantConfigType, RestaurantConfig>.maxDiscountPercent() =
    this[MAX_DISCOUNT_PERCENT]?.double()?.let { if (it>0.9999) 0.9999 else it } ?: 0.5

/**
 * Default 0.0 when unset.
 */
fun Map<RestaurantConfigType, RestaurantConfig>.maxDiscountFixed() =
    this[MAX_DISCOUNT_FIXED]?.double() ?: 0.0

/**
 * Default 5 when unset; any stored value is truncated by integer().
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.idleTimeout() =
    this?.get(RestaurantConfigType.IDLE_TIMEOUT)?.integer() ?: 5

/**
 * Default 100.0; the on-close, on-order and on-menu variants below default to -1.0 instead.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.employeeAutoLogout() =
    this?.get(RestaurantConfigType.EMPLOYEE_AUTO_LOGOUT)?.double() ?: 100.0

fun Map<RestaurantConfigType, RestaurantConfig>?.employeeAutoLogoutOnClose() =
    this?.get(RestaurantConfigType.EMPLOYEE_AUTO_LOGOUT_ON_CLOSE)?.double() ?: -1.0

fun Map<RestaurantConfigType, RestaurantConfig>?.employeeAutoLogoutOnOrder() =
    this?.get(RestaurantConfigType.EMPLOYEE_AUTO_LOGOUT_ON_ORDER)?.double() ?: -1.0

fun Map<RestaurantConfigType, RestaurantConfig>?.employeeAutoLogoutOnMenu() =
    this?.get(RestaurantConfigType.EMPLOYEE_AUTO_LOGOUT_ON_MENU)?.double() ?: -1.0

fun Map<RestaurantConfigType, RestaurantConfig>?.isKioskMode() =
    this?.get(KIOSK_MODE)?.boolean() == true

/**
 * Each role reads its own flag, all off by default. A null employee, a null role or a role not
 * listed gives false.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.canCancelOrder(currentEmployee: RestaurantEmployee?) =
    when (currentEmployee?.role) {
        Role.OWNER -> this?.get(RestaurantConfigType.CANCEL_ORDER_OWNER)?.boolean() == true
        Role.MANAGER -> this?.get(RestaurantConfigType.CANCEL_ORDER_MANAGER)?.boolean() == true
        Role.SHIFT_MANAGER -> this?.get(RestaurantConfigType.CANCEL_ORDER_SHIFT_MANAGER)?.boolean() == true
        Role.EMPLOYEE -> this?.get(RestaurantConfigType.CANCEL_ORDER_EMPLOYEE)?.boolean() == true
        else -> false
    }

fun Map<RestaurantConfigType, RestaurantConfig>?.aggregateProdTicketsByPrinter() =
    this?.get(RestaurantConfigType.AGR_PROD_TICKETS_BY_PRINTER)?.boolean() != false

fun Map<RestaurantConfigType, RestaurantConfig>?.edgeDeviceLocalNetworkOnly() =
    this?.get(RestaurantConfigType.EDGE_DEVICE_LOCAL_NETWORK_ONLY)?.boolean() != false

fun Map<RestaurantConfigType, RestaurantConfig>?.crossEmployeeReceiptOrdering() =
        this?.get(RestaurantConfigType.CROSS_EMPLOYEE_RECEIPT_ORDERING)?.boolean() == true

fun Map<RestaurantConfigType, RestaurantConfig>?.isFiscalIntegrityCheckEnabled() =
        this?.get(RestaurantConfigType.FISCAL_INTEGRITY_CHECK)?.boolean() != false

/**
 * Same pattern as canCancelOrder, using the CANCEL_RECEIPT_* flags.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.canCancelReceipt(currentEmployee: RestaurantEmployee?) =
        when (currentEmployee?.role) {
            Role.OWNER -> this?.get(RestaurantConfigType.CANCEL_RECEIPT_OWNER)?.boolean() == true
            Role.MANAGER -> this?.get(RestaurantConfigType.CANCEL_RECEIPT_MANAGER)?.boolean() == true
            Role.SHIFT_MANAGER -> this?.get(RestaurantConfigType.CANCEL_RECEIPT_SHIFT_MANAGER)?.boolean() == true
            Role.EMPLOYEE -> this?.get(RestaurantConfigType.CANCEL_RECEIPT_EMPLOYEE)?.boolean() == true
            else -> false
        }

fun Map<RestaurantConfigType, RestaurantConfig>?.restrictedEmployeeSettlement() =
        this?.get(RestaurantConfigType.RESTRICTED_EMPLOYEE_SETTLEMENT)?.boolean() == true

fun Map<RestaurantConfigType, RestaurantConfig>?.totalOnlySettlement() =
        this?.get(RestaurantConfigType.TOTAL_ONLY_SETTLEMENT)?.boolean() == true

/**
 * Owners, managers and shift managers always pass, and an employee needs MANAGE_TABLES_EMPLOYEE
 * set. Any other role, or a null employee, gets false.
 */
fun Map<RestaurantConfigType, RestaurantConfig>.canManageTables(currentEmployee: RestaurantEmployee?) =
        when (currentEmployee?.role) {
            Role.OWNER, Role.MANAGER, Role.SHIFT_MANAGER -> true
            Role.EMPLOYEE -> this[RestaurantConfigType.MANAGE_TABLES_EMPLOYEE]?.boolean() == true
            else -> false
        }

/**
 * Same rule as canManageTables, with MANAGE_TABLE_QR_EMPLOYEE deciding for employees.
 */
fun Map<RestaurantConfigType, RestaurantConfig>.canManageTableQR(currentEmployee: RestaurantEmployee?) =
        when (currentEmployee?.role) {
            Role.OWNER, Role.MANAGER, Role.SHIFT_MANAGER -> true
            Role.EMPLOYEE -> this[RestaurantConfigType.MANAGE_TABLE_QR_EMPLOYEE]?.boolean() == true
            else -> false
        }

fun Map<RestaurantConfigType, RestaurantConfig>?.orderProductionStateEnabled() =
        this?.get(RestaurantConfigType.ORDER_PRODUCTION_STATE)?.boolean() == true

/**
 * A missing map or entry hands null to toRole, with Role.EMPLOYEE passed alongside; the merge and
 * split variants below take the same form.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.changeTableMinRole() =
        this?.get(RestaurantConfigType.CHANGE_TABLE_MIN_ROLE)?.integer().toRole(Role.EMPLOYEE)

/**
 * Selects the option whose ordinal equals the stored integer. No match, a missing entry or a null
 * map gives DEFAULT.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.multiPosSettlementOption() =
        MultiPosSettlementOption.entries
            .firstOrNull { it.ordinal == this?.get(RestaurantConfigType.MULTI_POS_SETTLEMENT_OPTION)?.integer() }
            ?: MultiPosSettlementOption.DEFAULT

fun Map<RestaurantConfigType, RestaurantConfig>?.mergeReceiptMinRole() =
        this?.get(RestaurantConfigType.MERGE_RECEIPT_MIN_ROLE)?.integer().toRole(Role.EMPLOYEE)

/**
 * On by default, as are the two employee receipt settings below.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.changeOrdersEmployeeOnReceiptEmployeeChange() =
        this?.get(RestaurantConfigType.CHANGE_ORDER_EMPLOYEE_ON_RECEIPT)?.boolean() != false

fun Map<RestaurantConfigType, RestaurantConfig>?.splitReceiptMinRole() =
        this?.get(RestaurantConfigType.SPLIT_RECEIPT_MIN_ROLE)?.integer().toRole(Role.EMPLOYEE)

fun Map<RestaurantConfigType, RestaurantConfig>?.changeReceiptEmployeeByEmployee() =
        this?.get(RestaurantConfigType.CHANGE_RECEIPT_EMPLY_BY_EMPLOYEE)?.boolean() != false

fun Map<RestaurantConfigType, RestaurantConfig>?.manageReceiptsEmployee() =
        this?.get(RestaurantConfigType.MANAGE_RECEIPTS_EMPLOYEE)?.boolean() != false

fun Map<RestaurantConfigType, RestaurantConfig>?.canEmployeeDoDailyClosure() =
        this?.get(EMPLOYEE_DAILY_CLOSURE)?.boolean() == true

/**
 * The three timestamp settings stay off unless set.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.shouldPrintTimeStampOnReceipt() =
        this?.get(RestaurantConfigType.TICKET_PRINT_TIMESTAMP_RECEIPT)?.boolean() == true

fun Map<RestaurantConfigType, RestaurantConfig>?.shouldPrintTimeStampOnOrders() =
        this?.get(RestaurantConfigType.TICKET_PRINT_TIMESTAMP_ORDERS)?.boolean() == true

fun Map<RestaurantConfigType, RestaurantConfig>?.shouldPrintTimeStampOnSettlement() =
        this?.get(RestaurantConfigType.TICKET_PRINT_TIMESTAMP_SETTL)?.boolean() == true

/**
 * Steps a quantity up or down. Up: 0.5 goes to 1.0, other values below 1 double but cap at 1 (0.3
 * to 0.6, 0.75 to 1.0), and 1 or more adds 1 (2.0 to 3.0). Down: above 1 subtracts 1. At 1 or less
 * with halving on, the quantity is halved and kept only if its rounded value reaches
 * minDecreaseOrderQuantity; with the 0.5 default, 1.0 to 0.5 is kept and 0.4 to 0.2 drops to 0.
 * With halving off it drops to 0.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.creaseQuantity(quantity: Double, increase: Boolean): Double {
    val steppedQuantity: Double = if (increase) {
        if (quantity == 0.5) 1.0
        else if (quantity < 1) (quantity * 2).let { if (it > 1) 1.0 else it } else quantity + 1
    } else {
        if (quantity > 1) quantity - 1
        else if (decreaseOrderQuantityByHalf()) {
            (quantity / 2).let {
                if (roundQuantityToFraction(it) >= minDecreaseOrderQuantity()) it else 0.0
            }
        }
        else 0.0
    }.let { if (it < 0) 0.0 else it }
    // Snaps the stepped value to the allowed fraction. A result of 0, including a negative step
    // clamped just above, returns at once so the minimum below cannot revive a removed quantity.
    var roundedQuantity: Double = roundQuantityToFraction(steppedQuantity)
    if (roundedQuantity == 0.0) return 0.0
    val minOrderQuantity = this?.get(MIN_ORDER_QUANTITY)?.double() ?: 0.1
    // Nonzero results below MIN_ORDER_QUANTITY (default 0.1) are raised to it.
    if (roundedQuantity < minOrderQuantity) roundedQuantity = minOrderQuantity
    // A decrease must change the quantity, so one that lands back on the start gives 0. Example:
    // with MIN_ORDER_QUANTITY 1.0 and the default 0.5 minimum decrease, 1.0 halves to 0.5, is
    // lifted back to 1.0 and returns 0.
    return if (roundedQuantity == quantity && !increase) 0.0 else roundedQuantity
}

/**
 * Scales by allowedOrderFraction, rounds to a step count, then converts that back to hundredths
 * and rounds again, so results are multiples of 1/fraction kept to two decimals. With fraction 4,
 * 0.75 gives 3 steps, then 300/4 = 75, giving 0.75. With fraction 3, one step becomes 100/3 =
 * 33.33, rounded to 33, giving 0.33.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.roundQuantityToFraction(quantity: Double): Double {
    val q = allowedOrderFraction().toDouble()
    return MathUtil.round(MathUtil.round(quantity * q) * 100.0 / q) / 100.0
}

/**
 * Same rounding as roundQuantityToFraction, but any result below MIN_ORDER_QUANTITY (default 0.1),
 * 0 included, is raised to it. creaseQuantity instead returns 0 before that check.
 */
fun Map<RestaurantConfigType, RestaurantConfig>?.roundQuantityToFractionMin(quantity: Double): Double {
    val q = allowedOrderFraction().toDouble()
    val minOrderQuantity = this?.get(MIN_ORDER_QUANTITY)?.double() ?: 0.1
    val roundedQuantity = MathUtil.round(MathUtil.round(quantity * q) * 100.0 / q) / 100.0
    return if (roundedQuantity < minOrderQuantity) minOrderQuantity else roundedQuantity
}
