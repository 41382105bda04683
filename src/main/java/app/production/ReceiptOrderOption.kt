/*
 * Pairs an order type with its display label. Equality and hash use only the type, and toString
 * returns the label for display in lists.
 */
package app.production

import mk.ebar.management.data.model.ReceiptOrderType

data class ReceiptOrderOption(val orderType: ReceiptOrderType, val label: String) {
    override fun equals(other: Any?): Boolean =
        if (other is ReceiptOrderOption) other.orderType == orderType else super.equals(other)

    override fun hashCode(): Int = orderType.hashCode()

    override fun toString() = label
}
