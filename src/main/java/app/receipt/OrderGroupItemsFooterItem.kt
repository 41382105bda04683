/*
 * Footer item keyed by status only: two footers with the same status are equal and share hash and
 * id.
 */
package app.receipt

import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.UniqueItem

class OrderGroupItemsFooterItem(
    val status: OrderStatus): UniqueItem {

    /**
     * Same odd scheme as the other footers: ordinal 0 gives 1.
     */
    override val itemIdCode = status.ordinal * 2L + 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderGroupItemsFooterItem) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "OrderGroupItemsFooter(status=$status)"
    }


}
