/*
 * Builds grouping keys and display text for orders. Both consolidate functions group entries by a
 * key from generateKey, then merge each group into a copy of its first entry carrying the summed
 * quantity. getDisplayTextHTML renders top-level items with their changed stock items and
 * children.
 */
@file:JvmName("OrderKt")

package mk.ebar.management.data.model

import android.content.Context
import app.printer.sanitizeText
import app.util2.toDisplayNumber

/**
 * Keeps only orders past ORDERING that are not canceled and have a positive quantity; e.g. two
 * matching orders with quantities 2 and 3 become one deep copy of the first with quantity 5.
 */
fun List<Order>.consolidate(): List<Order> {
    return filter { it.status.compareTo(OrderStatus.CANCELED) != 0 }
        .filter { it.status > OrderStatus.ORDERING }
        .filter { it.quantity > 0 }
        .groupBy {
            // Orders without items all share the empty key and merge together.
            it.items?.generateKey(it.printable.receiptKey, it.comment) ?: ""
        }.values.map { orders ->
            val order = orders.first()
            val qty: Double = orders.sumOf { it.quantity.toDouble() }
            order.deepCopy(qty)
        }
}

/**
 * Merges the same way but keys on the ticket key, applies no status floor, keeps canceled entries
 * when incCanceled is true, and makes a plain copy.
 */
fun List<OrderDetails>.consolidateOrderDetails(incCanceled: Boolean = false): List<OrderDetails> {
    return filter { incCanceled || it.status.compareTo(OrderStatus.CANCELED) != 0 }
        .filter { it.quantity > 0 }
        .groupBy { it.items.generateKey(it.printable.ticketKey, it.comment) }
        .values
        .map { orders ->
            val order = orders.first()
            val qty: Double = orders.sumOf { it.quantity.toDouble() }
            order.copy(qty)
        }
}

/**
 * An empty list yields the prefix, "_**" and the comment, because the joined text is then empty.
 */
fun List<OrderItem>.generateKey(prefix: String, comment: String): String {
    val list = joinToString(transform = ::describeOrderItem)
    return prefix + "_" + (list ?: Math.random().toString()) + "**" + comment
}

/** One item's part of the key: product, quantity, discount and its stock items sorted by type. */
fun describeOrderItem(item: OrderItem): String {
    // Sorting by stock type id keeps the key the same whatever order the stock items were loaded
    // in.
    val stockItems = item.stockItems
        ?.sortedBy { osi -> osi.stockTypeId }
        ?.joinToString(transform = ::describeStockItem) ?: ""
    return item.productId.toString() + " " + item.quantity + " " + item.discount + " " + stockItems
}

fun describeStockItem(osi: OrderItemStockItem): String = osi.stockTypeId.toString() + " " + osi.quantity + " " + osi.adjQuantity

fun List<OrderItem>.getDisplayTextHTML(context: Context, comment: String? = null): String {
    val builder = StringBuilder()
    // Only top-level items with a positive quantity get a bold line, and <br/> goes before every
    // item except the first.
    filter { it.quantity > 0 }.filter { it.refOrderItemId == null }
        .forEachIndexed { i, item ->
            if (i > 0) builder.append("<br/>")
            builder.append("<b>${sanitizeText(item.productName)}</b>")
            item.stockItems?.apply {
                // Shows only changed stock items: an adjusted quantity of zero is struck out, a
                // checkbox product shows just its name, an original quantity of zero shows name
                // and unit, and otherwise the original amount is struck out before the adjusted
                // one.
                filter { it.adjQuantity != it.quantity }.apply {
                    forEach {
                        if (it.adjQuantity == 0.0) {
                            val name = it.stockType?.localizedName
                            builder.append("<br/>- <strike>$name</strike>")
                        } else if (it.productItem?.isCheckbox == true) {
                            val stockType = it.stockType
                            builder.append("<br/>+ ${stockType?.localizedName}")
                        } else {
                            val uom = it.stockType?.uom?.let { context.getString(it.unitResId) } ?: "?"
                            if (it.quantity == 0.0) {
                                val stockType = it.stockType
                                builder.append("<br/>+ ${stockType?.localizedName}$uom")
                            } else {
                                val qtyOrg = it.quantity.toDisplayNumber()
                                val qtyAdj = it.adjQuantity.toDisplayNumber()
                                val name = it.stockType?.localizedName
                                builder.append("<br/>+ <strike>$qtyOrg$uom</strike> $qtyAdj$uom $name")
                            }
                        }
                    }

                }
            }

            // Scans the whole receiver, zero-quantity entries included, for this item's children;
            // a child with quantity below 1 gets no line of its own but still appends its indented
            // text.
            filter { it.refOrderItemId == item.id }
                .forEach {
                    if (it.quantity == 1.0) {
                        builder.append("<br/>+ ${sanitizeText(it.productName)}")
                    } else if (it.quantity > 1) {
                        builder.append("<br/>+ ${it.quantity} ${sanitizeText(it.productName)}")
                    }
                    it.appendDisplayText(context, builder, "&nbsp;&nbsp;&nbsp;&nbsp;")
                }
        }

    val comment = comment?.trim()?.takeIf { it.isNotEmpty() }
    if (comment != null) {
        builder.append("<br/>* $comment")
    }
    return builder.toString()
}

/**
 * Compares elements at the same index; entries of otherOrders past this list's length are not
 * checked, so an empty receiver always gives true.
 */
fun List<OrderItem>.areSameOrderItems(otherOrders: List<OrderItem>): Boolean {
    forEachIndexed { index, it ->
        val other = otherOrders.getOrNull(index)
        if (other == null || it.id != other.id || !it.isSame(other)) return false
    }
    return true
}

fun List<Order>.areSameOrders(otherOrders: List<Order>): Boolean {
    forEachIndexed { index, it ->
        val other = otherOrders.getOrNull(index)
        if (other == null || it.id != other.id || !it.isSame(other)) return false
    }
    return true
}
