/*
 * Defines the Room entity for the "receipts" table, plus top-level helpers that format prices and
 * read and write receipt notes. Fields marked @Ignore hold related data (table, orders, payments,
 * employee) that Room does not store, so they are null until the caller fills them in.
 * forEachFiscalOrderItem walks the attached orders and sends each priced line to a callback,
 * spreading the receipt discount across the lines. calcTotalPrice applies the same discount rules
 * to flat price rows. Notes are stored either as plain text or as JSON: parseNote reads both
 * forms, and appendReceiptNote always writes JSON back.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import math.MathUtil
import app.printer.formatDiscount
import app.util2.AppUtils
import java.util.Locale
import kotlin.math.abs
import app.crash.CrashReporter
import app.logging.toLogString
import app.orders.NumberFormatter
import mk.ebar.management.api.model.gson

/**
 * Every foreign key uses SET_NULL, so deleting a referenced profile, customer or order clears the
 * column instead of deleting the receipt; that is why employeeId, customerId, commissionerId and
 * reference are nullable.
 */
@Entity(
    tableName = "receipts",
    foreignKeys = [
        ForeignKey(
            entity = Profile::class,
            parentColumns = ["id"],
            childColumns = ["employeeId"],
            onDelete = ForeignKey.SET_NULL
        ),
        ForeignKey(
            entity = Customer::class,
            parentColumns = ["id"],
            childColumns = ["customerId"],
            onDelete = ForeignKey.SET_NULL
        ),
        ForeignKey(
            entity = Customer::class,
            parentColumns = ["id"],
            childColumns = ["commissionerId"],
            onDelete = ForeignKey.SET_NULL
        ),
        ForeignKey(
            entity = Order::class,
            parentColumns = ["id"],
            childColumns = ["reference"],
            onDelete = ForeignKey.SET_NULL
        )
    ],
    indices = [
        Index("id"),
        Index("employeeId"),
        Index("tableId"),
        Index("numTable"),
        Index("orderType"),
        Index("receiptNum"),
        Index("sealNum"),
        Index("status"),
        Index("fiscalPrintStatus"),
        Index("markerPrintStatus"),
        Index("reference")
    ]
)
data class Receipt(
    @PrimaryKey override var id: Long = AppUtils.nextId(),
    val employeeId: Long? = null,
    val customerId: Long? = null,
    val commissionerId: Long? = null,
    val tableId: Long,
    val orderType: ReceiptOrderType,
    var origin: OrderProviderType = OrderProviderType.REGULAR,
    val receiptNum: Int = 0, // number of the receipt
    val sealNum: Long? = null,
    var discount: Double = 0.0,// currency or percent
    var invoiceType: ReceiptInvoiceType = ReceiptInvoiceType.CASH,
    val status: ReceiptStatus = ReceiptStatus.OPEN,
    val fiscalPrintStatus: PrintStatus = PrintStatus.NOT_PRINTED,
    val markerPrintStatus: PrintStatus = PrintStatus.NOT_PRINTED,
    val fiscalDocNum: Int = 0,
    var totalPrice: Double = 0.0,
    var sealPrice: Double = 0.0,
    var closed: Long = 0L,
    var created: Long = AppUtils.nowMillis(),
    val updated: Long = AppUtils.nowMillis(),
    val comment: String = "",
    val customersCount: Int = 0,
    var closedBy: Long = 0L,
    var canceledBy: Long = 0L,
    var reference: Long? = null
) : DelIdModel() {

    // Room skips @Ignore properties, and copy() does not carry them because they are not
    // constructor parameters.
    @Ignore
    var cashPaid: Double? = null

    @Ignore
    var table: RestaurantTable? = null

    @Ignore
    var customerName: String? = null

    @Ignore
    var payments: List<CreditPayment>? = null

    // forEachFiscalOrderItem reads this list; while it is null the callback is never called.
    @Ignore
    var orders: List<Order>? = null

    // Defaults to "-" instead of null, so callers can show it directly.
    @Ignore
    var posName: String = "-"

    @Ignore
    var employee: Profile? = null

    // Orders printed as one receipt line are summed per tax group into a single synthetic item;
    // other orders pass each of their items on with its own discount.
    inline fun forEachFiscalOrderItem(
        negDiscount: Boolean = true,
        block: (item: OrderItem, quantity: Double, discount: String, amount: Double) -> Unit
    ) {
        // The discount is copied into a local so that an amount discount can be used up across
        // lines without changing the stored field. Each amount branch below subtracts what it has
        // applied.
        var discountValue: Double = discount
        // Orders with zero or negative quantity are dropped after consolidate() and produce no
        // lines.
        orders?.consolidate()?.filter { it.quantity > 0.0 }?.forEach { order ->
            if (order.printable.receipt) {
                // Holds the running rounding remainder across the tax groups of one order.
                var totalSum = 0.0
                // Only items with positive quantity and price count. A tax group is skipped when
                // the first item in it has no taxGroup.
                order.items?.filter { it.quantity > 0.0 && it.price > 0.0 }
                    ?.groupBy { it.taxRate }?.forEach { (taxRate, items) ->
                        items.firstOrNull()?.taxGroup?.let { taxGroup ->
                            var quantityPrice: Double
                            var floatPart: Double
                            // The sum is for one unit of the order (item quantity × price). It is
                            // multiplied by order.quantity only when the line is emitted.
                            val totalComboPrice: Double = items.sumOf {
                                quantityPrice =
                                    it.quantity * it.price;
                                // An item discount of -1.0 marks the item as excluded, so its full
                                // price counts and no receipt discount reaches it.
                                if (it.discount != -1.0) {
                                    quantityPrice = when {
                                        // The receipt discount takes priority over the item's own
                                        // discount in every branch. An amount is capped at this
                                        // item's value for the whole order quantity, then spread
                                        // per unit. Example: price 100, order quantity 2,
                                        // remaining 150 → 150 is applied, 0 is left, and the unit
                                        // price becomes 100 − 75 = 25.
                                        discountValue >= 1.0 -> {
                                            val discount =
                                                discountValue.coerceAtMost(quantityPrice * order.quantity)
                                            discountValue -= discount
                                            quantityPrice - discount / order.quantity
                                        }
                                        // A fractional receipt discount is not used up, so every
                                        // later item gets the same reduction. Because the test
                                        // uses abs, a negative value raises the price instead.
                                        abs(discountValue) > 0.0 -> {
                                            quantityPrice * (1 - discountValue)
                                        }
                                        // The item's own discount is checked only when no receipt
                                        // discount is left. Values of 1.0 or more count as
                                        // amounts, so the amount test has to come before the
                                        // fraction test.
                                        it.discount >= 1.0 -> {
                                            quantityPrice - it.discount
                                        }
                                        abs(it.discount) > 0.0 -> {
                                            quantityPrice * (1 - it.discount)
                                        }
                                        else -> {
                                            quantityPrice
                                        }
                                    }
                                }
                                quantityPrice
                            }
                            // Groups that come to zero or less after discounts produce no line.
                            if (totalComboPrice > 0.0) {
                                // Example of the carry: group totals 10.004 and 5.003 print as
                                // 10.00 (carry 0.004) and round2(5.007) = 5.01 (carry −0.003). The
                                // printed sum, 15.01, matches the rounded true total.
                                MathUtil.round2(totalComboPrice + totalSum)
                                    .let {
                                        // carry the rounding remainder over to the next tax group
                                        floatPart = totalComboPrice - it
                                        totalSum += floatPart
                                        // The synthetic item has zero ids, the rounded per-unit
                                        // group price, and a name that falls back from
                                        // menuItemName to displayText to "Promo". The discount
                                        // text is empty because the price already includes the
                                        // discount.
                                        block(
                                            OrderItem(
                                                productId = 0L,
                                                orderId = 0L,
                                                warehouseId = 0L,
                                                productionDepartmentId = 0L,
                                                price = it,
                                                productName = order.menuItemName
                                                    ?: (order.displayText ?: "Promo"),
                                                isDomestic = false,
                                                taxRate = taxRate,
                                                taxGroup = taxGroup
                                            ),
                                            order.quantity,
                                            "",
                                            order.quantity * it
                                        )
                                    }
                            }
                        }
                    }
            } else {
                order.items?.filter { it.quantity > 0.0 && it.price > 0.0 }?.forEach {
                    // The line quantity scales the item quantity by the order quantity; the price
                    // is then taken for that whole quantity.
                    val quantity = order.quantity * it.quantity
                    var quantityPrice = quantity * it.price
                    when {
                        // Excluded items pass through at full price with an empty discount text.
                        it.discount == -1.0 -> {
                            block(it, quantity, "",
                                MathUtil.round2(quantityPrice))
                        }
                        // The amount applied is capped at the line price, so one line never goes
                        // below zero from the receipt discount, and the rest carries on to later
                        // lines.
                        discountValue >= 1.0 -> {
                            val discount = quantityPrice.coerceAtMost(discountValue)
                            discountValue -= discount
                            block(it, quantity, formatDiscount(discount, negDiscount),
                                MathUtil.round2(quantityPrice - discount))
                        }
                        // The same fraction is applied to every line and is shown as the line's
                        // discount.
                        abs(discountValue) > 0.0 -> {
                            quantityPrice *= (1 - discountValue)
                            block(it, quantity, formatDiscount(discountValue, negDiscount),
                                MathUtil.round2(quantityPrice))
                        }
                        // The item's own amount is subtracted from the line price once, not once
                        // per unit.
                        it.discount >= 1.0 -> {
                            quantityPrice -= it.discount
                            block(it, quantity, formatDiscount(it.discount, negDiscount),
                                MathUtil.round2(quantityPrice))
                        }
                        abs(it.discount) > 0.0 -> {
                            quantityPrice *= (1 - it.discount)
                            block(it, quantity, formatDiscount(it.discount, negDiscount),
                                MathUtil.round2(quantityPrice))
                        }
                        else -> {
                            // The item discount is zero here, but it is still passed to
                            // formatDiscount.
                            block(it, quantity, formatDiscount(it.discount, negDiscount),
                                MathUtil.round2(quantityPrice))
                        }
                    }
                }
            }
        }
    }

    companion object {

        // A receipt discount of 1.0 or more is an amount, below 1.0 a fraction; the same holds for item discounts.
        fun calcTotalPrice(items: List<ReceiptItemsPrice>): Double {
            // An empty list gives 0.0 before the receipt discount is read.
            if (items.isEmpty()) return 0.0
            var total: Double
            var totalSum = 0.0
            // The receipt discount is read from the first row only, so every row is assumed to
            // carry the same value.
            var sumWithDiscount: Double = items.firstOrNull()?.receiptDiscount ?: 0.0
            when {
                // The branch is chosen once from the starting discount, so any leftover below 1.0
                // is still treated as an amount. Item discounts are ignored here. Example: rows of
                // 300 and 200 with a discount of 400 → 0 + 100 = 100.
                sumWithDiscount >= 1.0 -> {
                    for (it in items) {
                        total = if (it.itemDiscount == -1.0) {
                            it.itemPrice * it.orderQuantity * it.itemQuantity
                        } else {
                            (it.itemPrice * it.orderQuantity * it.itemQuantity).let { quantityPrice ->
                                val discount = quantityPrice.coerceAtMost(sumWithDiscount)
                                sumWithDiscount -= discount
                                quantityPrice - discount
                            }
                        }
                        totalSum += total
                    }
                }
                // When an item also has its own discount, the item pays the lower of two prices:
                // its own discounted price (floored at 1.0) and the receipt-discounted price.
                // Example: price 100, item amount 30 → 70; receipt fraction 0.1 → 90; the item
                // pays 70.
                abs(sumWithDiscount) < 1.0 && sumWithDiscount != 0.0 -> {
                    totalSum = 0.0
                    for (it in items) {
                        var quantityPrice = it.itemPrice * it.orderQuantity * it.itemQuantity
                        if (it.itemDiscount != -1.0) {
                            quantityPrice = when {
                                it.itemDiscount >= 1.0 -> {
                                    val unitDisc = (quantityPrice - it.itemDiscount)
                                        .coerceAtLeast(1.0)
                                    val generalDisc = quantityPrice * (1 - sumWithDiscount)
                                    unitDisc.coerceAtMost(generalDisc)
                                }
                                abs(it.itemDiscount) < 1.0 && it.itemDiscount != 0.0 -> {
                                    val unitDisc =
                                        (quantityPrice * (1 - it.itemDiscount))
                                            .coerceAtLeast(1.0)
                                    val generalDisc = quantityPrice * (1 - sumWithDiscount)
                                    unitDisc.coerceAtMost(generalDisc)
                                }
                                else -> {
                                    // Items with no discount of their own (0.0) get only the
                                    // receipt fraction.
                                    quantityPrice * (1 - sumWithDiscount)
                                }
                            }
                        }
                        totalSum += quantityPrice
                    }
                }
                else -> {
                    totalSum = 0.0
                    for (it in items) {
                        var quantityPrice = it.itemPrice * it.orderQuantity * it.itemQuantity
                        if (it.itemDiscount != -1.0) {
                            quantityPrice = when {
                                it.itemDiscount >= 1.0 -> {
                                    (quantityPrice - it.itemDiscount).coerceAtLeast(1.0)
                                }
                                abs(it.itemDiscount) < 1.0 && it.itemDiscount != 0.0 -> {
                                    (quantityPrice * (1 - it.itemDiscount)).coerceAtLeast(1.0)
                                }
                                else -> {
                                    quantityPrice
                                }
                            }
                        }
                        totalSum += quantityPrice
                    }
                }
            }
            // Rounding to two decimals happens once, on the sum, not per row.
            return MathUtil.round2(totalSum)
        }
    }

    // Lists only the constructor columns; the attached orders, payments and other @Ignore data are
    // left out.
    override fun toString(): String {
    return "Receipt(id=$id, employeeId=$employeeId, customerId=$customerId, commissionerId=$commissionerId, tableId=$tableId, orderType=$orderType, origin=$origin, receiptNum=$receiptNum, sealNum=$sealNum, discount=$discount, invoiceType=$invoiceType, status=$status, fiscalPrintStatus=$fiscalPrintStatus, markerPrintStatus=$markerPrintStatus, fiscalDocNum=$fiscalDocNum, totalPrice=$totalPrice, sealPrice=$sealPrice, closed=$closed, created=$created, updated=$updated, comment=$comment, customersCount=$customersCount, closedBy=$closedBy, canceledBy=$canceledBy, reference=$reference)"
}

    // Follows the same threshold as the discount math: 1.0 or more is shown in denars, anything
    // lower (including zero) as percent.
    val displayDiscountCurrency: String get() {
        return if (discount >= 1.0) {
            "ден"
        } else "%"
    }

    // A fraction is scaled through BigDecimal so that 0.29 gives 29, whereas 0.29 * 100 in doubles
    // is 28.999999999999996, which truncates to 28. Amounts are truncated too (150.75 → "150").
    // Zero or negative gives "0".
    val displayDiscountVal: String get() {
        return if (discount > 0.0) {
            val disc = (if (discount >= 1.0)
                discount
            else {
                (discount.toBigDecimal() * 100.toBigDecimal()).toDouble()
            }).toInt()
            disc.toString()
        } else "0"
    }

    // A receipt number of zero or less is shown as "-".
    fun getDisplayReceiptNum(): String {
        return if (receiptNum > 0)
            "#$receiptNum"
        else "-"
    }

    // Pads with zeros to at least four digits (7 → "0007"). Locale.ENGLISH keeps the digits ASCII
    // whatever the device locale is.
    fun getFiscalReceiptNum(): String {
        return String.format(Locale.ENGLISH, "%04d", receiptNum)
    }

    // Matches equals field for field, so equal receipts get equal hashes.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (employeeId?.hashCode() ?: 0)
        result = 31 * result + (customerId?.hashCode() ?: 0)
        result = 31 * result + (commissionerId?.hashCode() ?: 0)
        result = 31 * result + tableId.hashCode()
        result = 31 * result + orderType.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + receiptNum
        result = 31 * result + (sealNum?.hashCode() ?: 0)
        result = 31 * result + discount.hashCode()
        result = 31 * result + invoiceType.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + fiscalPrintStatus.hashCode()
        result = 31 * result + markerPrintStatus.hashCode()
        result = 31 * result + fiscalDocNum
        result = 31 * result + totalPrice.hashCode()
        result = 31 * result + sealPrice.hashCode()
        result = 31 * result + closed.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + updated.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + customersCount
        result = 31 * result + closedBy.hashCode()
        result = 31 * result + canceledBy.hashCode()
        result = 31 * result + (reference?.hashCode() ?: 0)
        return result
    }

    // Doubles are compared with compareTo, which treats NaN as equal to NaN and 0.0 as different
    // from -0.0. This stays consistent with Double.hashCode used above.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Receipt) return false

        if (id != other.id) return false
        if (employeeId != other.employeeId) return false
        if (customerId != other.customerId) return false
        if (commissionerId != other.commissionerId) return false
        if (tableId != other.tableId) return false
        if (orderType != other.orderType) return false
        if (origin != other.origin) return false
        if (receiptNum != other.receiptNum) return false
        if (sealNum != other.sealNum) return false
        if (discount.compareTo(other.discount) != 0) return false
        if (invoiceType != other.invoiceType) return false
        if (status != other.status) return false
        if (fiscalPrintStatus != other.fiscalPrintStatus) return false
        if (markerPrintStatus != other.markerPrintStatus) return false
        if (fiscalDocNum != other.fiscalDocNum) return false
        if (totalPrice.compareTo(other.totalPrice) != 0) return false
        if (sealPrice.compareTo(other.sealPrice) != 0) return false
        if (closed != other.closed) return false
        if (created != other.created) return false
        if (updated != other.updated) return false
        if (comment != other.comment) return false
        if (customersCount != other.customersCount) return false
        if (closedBy != other.closedBy) return false
        if (canceledBy != other.canceledBy) return false
        if (reference != other.reference) return false

        return true
    }

    // Builds an open, unnumbered copy with a new id, no seal, no fiscal print state, zeroed totals
    // and the given creation time. The discount is kept unless resetDiscount is set. Other
    // columns, including table, customer, markerPrintStatus, closed and reference, are copied as
    // they are, and the @Ignore data starts out empty.
    fun openNew(
        orderCreated: Long,
        employeeId: Long? = this.employeeId,
        resetDiscount: Boolean = false
    ): Receipt {
        return copy(
            id = AppUtils.nextId(),
            employeeId = employeeId,
            receiptNum = 0,
            sealNum = null,
            discount = if (resetDiscount) 0.0 else discount,
            status = ReceiptStatus.OPEN,
            fiscalPrintStatus = PrintStatus.NOT_PRINTED,
            fiscalDocNum = 0,
            totalPrice = 0.0,
            sealPrice = 0.0,
            created = orderCreated
        )
    }

}

/**
 * A process-wide map from a Long key to PrintStatus; it lives only in memory, so it is empty after
 * every restart.
 */
val receiptHighestFiscalPrintingStatus = mutableMapOf<Long, PrintStatus>()

/**
 * Both patterns use grouping separators and the "ден" suffix, one for integer values and one for
 * fractional values.
 */
val priceFormat = NumberFormatter("%,d ден", "%,f ден")

/**
 * Same patterns as priceFormat, with the shorter "д" suffix.
 */
val priceFormatShort = NumberFormatter("%,d д", "%,f д")

fun String.appendReceiptNote(message: String, params: Map<String, Any?> = emptyMap()): String
{
  // A receiver that is not JSON becomes the note text, so plain legacy notes can be extended too.
  val note = parseNote()
  // The old text and the new message are joined by a newline, and blank parts are dropped.
  // Example: "Late" plus "Paid" gives "Late\nPaid".
  val msg = listOf(note.note, message).filter { !it.isNullOrBlank() }.joinToString("\n")
  val customParams = note.params.toMutableMap().apply {
    // Non-null values overwrite keys of the same name; null values are skipped, so they never
    // remove an existing key.
    params.forEach { (key, value) -> if (value != null) put(key, value) }
  }
  // Returns "" when the merged note is blank.
  return note.copy(note = msg, params = customParams).toJsonIfNotBlank()
}

/**
 * Rounds for display first, then applies the grouped "ден" format.
 */
fun Double.formatDisplayPrice() = priceFormat.formatNumber(MathUtil.roundForDisplay(this))

fun Double.formatDisplayPriceShort() = priceFormatShort.formatNumber(MathUtil.roundForDisplay(this))

/**
 * @receiver not null
 */
fun String.parseNote() : ReceiptNote = if (isEmpty() || this.startsWith("{").not()) ReceiptNote(note = this)
else
{
  // Only non-empty strings that start with "{" are parsed as JSON.
  try
  {
    gson.fromJson(this, ReceiptNote::class.java)
  }
  catch(ex : Exception)
  {
    // Malformed JSON is reported, and the raw string is kept as the note text, so the content is
    // not lost.
    CrashReporter.instance.recordException(ex)
    ReceiptNote(note = this)
  }

}

/**
 * Unlike formatDisplayPrice, this uses plain string conversion with no grouping separators.
 */
fun Double.toDisplayPrice() = "${MathUtil.roundForDisplay(this)} ден"

/**
 * The short form has no space before the suffix.
 */
fun Double.toDisplayPriceShort() = "${MathUtil.roundForDisplay(this)}д"

/**
 * A null note, a note whose isBlank() is true, or a null result from toLogString all return the
 * default.
 */
fun ReceiptNote?.toJsonIfNotBlank(default : String = "") : String  = if (this?.isBlank() == false) this.toLogString() ?: default else default
