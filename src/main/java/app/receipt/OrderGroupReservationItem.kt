/*
 * Reservation row for a receipt, equal when the receipts are equal.
 */
package app.receipt

import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.UniqueItem

class OrderGroupReservationItem(val receipt: Receipt) : UniqueItem {
    /**
     * A fixed -1 stays apart from the per-status ids, which are all 0 or more because ordinals
     * start at 0.
     */
    override val itemIdCode = -1L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderGroupReservationItem) return false
        if (receipt != other.receipt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = receipt.hashCode()
        result = 31 * result + itemIdCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderGroupReservation(receipt=$receipt)"
    }
}
