/*
 * Header item for one status group of a receipt, carrying the group's time. equals compares
 * status, time and a fixed set of receipt fields instead of the whole Receipt. hashCode uses only
 * receipt.id, status, time and itemIdCode, so items equal by those fields hash alike.
 */
package app.receipt

import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.UniqueItem

class OrderGroupHeaderItem(
    val receipt: Receipt,
    val status: OrderStatus,
    val time: Long): UniqueItem {

    /**
     * Even id per status: ordinal 2 gives 4, while footers of that status get 5.
     */
    override val itemIdCode = status.ordinal * 2L
    override fun hashCode(): Int {
        var result = receipt.id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + itemIdCode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderGroupHeaderItem) return false
        if (status != other.status) return false
        if (time != other.time) return false
        // Receipt fields left out of this list never make two headers unequal, so a change in any
        // other field is not seen as a change to the header.
        val otherReceipt = other.receipt
        if (receipt.id != otherReceipt.id) return false
        if (receipt.employeeId != otherReceipt.employeeId) return false
        if (receipt.discount != otherReceipt.discount) return false
        if (receipt.status != otherReceipt.status) return false
        if (receipt.commissionerId != otherReceipt.commissionerId) return false
        if (receipt.tableId != otherReceipt.tableId) return false
        if (receipt.origin != otherReceipt.origin) return false
        if (receipt.closed != otherReceipt.closed) return false
        if (receipt.invoiceType != otherReceipt.invoiceType) return false
        if (receipt.orderType != otherReceipt.orderType) return false
        if (receipt.receiptNum != otherReceipt.receiptNum) return false
        return true
    }

    override fun toString(): String {
        return "OrderGroupHeader(receipt=$receipt, status=$status, time=$time)"
    }


}
