/*
 * Models a single order line on a receipt, with its persisted fields in the constructor and
 * item-level state (items, menu item name, options flag) kept in body properties. Because the body
 * properties sit outside the constructor, the generated copy, equals and the hand-written hashCode
 * ignore them, so each copy helper re-attaches them by hand. Pricing and display text are derived
 * from the attached items when present. isSame is the comparison that also covers that attached
 * state.
 */
package mk.ebar.management.data.model

import math.round
import app.util2.AppUtils
import math.calculateRemaining

data class Order(
    override var id: Long = AppUtils.nextId(),
    val userId: Long? = null,
    val employeeId: Long?,
    val receiptId: Long,
    val sealNum: Long? = null,
    val menuItemId: Long? = null,
    var orderNum: Int = 0,
    val quantity: Double = 1.0,
    var comment: String = "",
    var status: OrderStatus = OrderStatus.ORDERING,
    var markerPrintStatus: PrintStatus = PrintStatus.NOT_PRINTED,
    var created: Long = AppUtils.nowMillis(),
    var updated: Long = AppUtils.nowMillis(),
    var provider: OrderProviderType = OrderProviderType.REGULAR,
    var reference: Long? = null,
    var displayText: String? = null,
    val printable: MenuItemPrintDisplay = MenuItemPrintDisplay.DEFAULT,
    var canceledBy: Long = 0L,

    ) : BaseIdModel() {

    /**
     * Marked transient and declared in the body, so copy() starts it as null; callers must set it
     * after copying.
     */
    @Transient
    var items: List<OrderItem>? = null

    @Transient
    var menuItemName: String? = null

    @Transient
    var optionsAvailable: Boolean = false

    /**
     * Returns null when no items are attached; otherwise each item's line price (price times
     * quantity) is reduced by calculateRemaining with its own and the general discount, summed
     * from 0.0 and rounded, so an empty list still yields a number.
     */
    fun calcPricePerItem(generalDiscount: Double = 0.0): Double? {
        return items?.fold(0.0) { sum, it ->
            sum + calculateRemaining(
                discount = it.discount,
                price = it.price * it.quantity,
                generalDiscount = generalDiscount
            )
        }?.round()?.toDouble()
    }

    /**
     * Mutates and returns this for chaining, sharing the other order's items list reference rather
     * than copying it; menuItemName is left untouched.
     */
    fun copyFrom(other: Order): Order {
        items = other.items
        optionsAvailable = other.optionsAvailable
        return this
    }

    /**
     * Carries over all three body properties; the items list is shared, not duplicated.
     */
    fun copyToReceipt(receiptId: Long): Order =
        copy(
            receiptId = receiptId
        )
            .also { newOrder ->
                newOrder.menuItemName = menuItemName
                newOrder.items = items
                newOrder.optionsAvailable = optionsAvailable
            }

    /**
     * Carries items and optionsAvailable but not menuItemName, which stays null on the result.
     */
    fun copyWithComment(comment: String) = copy(comment = comment).also { newOrder ->
        newOrder.items = items
        newOrder.optionsAvailable = optionsAvailable
    }

    fun copyWithQuantity(quantity: Double) = copy(quantity = quantity).also { newOrder ->
        newOrder.items = items
        newOrder.optionsAvailable = optionsAvailable
    }

    /**
     * Unlike the other helpers, each item is copied, with stockItems set explicitly on each copy;
     * optionsAvailable is not carried and stays false.
     */
    fun deepCopy(quantity: Double = this.quantity) = copy(quantity = quantity).also { newOrder ->
        newOrder.menuItemName = menuItemName
        newOrder.items = items?.map { it.copy().also { copy -> copy.stockItems = it.stockItems } }
    }

    // First line of the display text without bold tags, else the names of the ordered items, else the order number.
    val displayTextPlainSimple: String get() {
        // For "<b>Pizza</b><br/>extra" this yields "Pizza". If items are attached but none has
        // positive quantity, the join gives an empty string, not null, so the order number
        // fallback is not reached.
        return (displayText?.split("<br/>")?.firstOrNull()
            ?.replace("<b>", "")
            ?.replace("</b>", "")
            ?.trim('\n', '\t', ' ')
            ?.takeIf { it.isNotEmpty() }
            ?: items?.filter { it.quantity > 0 }?.joinToString { it.productName }
            ?: "#$orderNum")
    }

    /**
     * Keeps the full markup, unlike the plain variant, and appends a non-blank comment on a new
     * line prefixed "* "; "n/a" appears only when both display text and items are null.
     */
    val displayTextSimple: String get() {
        return (displayText?.trim('\n', '\t', ' ')?.takeIf { it.isNotEmpty() }
            ?: items?.filter { it.quantity > 0 }?.joinToString { it.productName })?.let {
            if (comment.trim().isNotEmpty()) {
                "$it<br/>* $comment"
            } else it
        } ?: "n/a"
    }

    /**
     * Mixes every constructor property in declaration order with factor 31, matching the generated
     * equals; the body properties are left out.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (employeeId?.hashCode() ?: 0)
        result = 31 * result + receiptId.hashCode()
        result = 31 * result + (sealNum?.hashCode() ?: 0)
        result = 31 * result + (menuItemId?.hashCode() ?: 0)
        result = 31 * result + orderNum
        result = 31 * result + quantity.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + markerPrintStatus.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + updated.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + (reference?.hashCode() ?: 0)
        result = 31 * result + (displayText?.hashCode() ?: 0)
        result = 31 * result + printable.hashCode()
        result = 31 * result + canceledBy.hashCode()
        return result
    }

    // Content comparison that also takes the transient item state into account.
    fun isSame(other: Order?): Boolean {
        // Leaves out markerPrintStatus, updated, reference and canceledBy, so orders differing
        // only in those still count as the same.
        return if (this === other) true
        else if (other == null) false
        else id == other.id
            && userId == other.userId
            && employeeId == other.employeeId
            && receiptId == other.receiptId
            && sealNum == other.sealNum
            && menuItemId == other.menuItemId
            && orderNum == other.orderNum
            && quantity == other.quantity
            && comment == other.comment
            && status == other.status
            && created == other.created
            && provider == other.provider
            && displayText == other.displayText
            && printable == other.printable
            && menuItemName == other.menuItemName
            && items == other.items
            && optionsAvailable == other.optionsAvailable
    }
}
