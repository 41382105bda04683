/*
 * Footer item for one status group of a receipt's orders. It holds the receipt, the status, the
 * orders and a switchable live source of the employee, and derives employeeFlags from that source
 * by running ActionLambda(2) on each non-null employee. itemIdCode gives the odd per-status id
 * shared with the other footers, while equals and hashCode cover receipt, status, orders and
 * employee.
 */
package app.receipt

import app.database.SwitchableLiveData
import app.employees.ui.ActionLambda
import java.util.ArrayList
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.UniqueItem

class OrderGroupFooterItem(
        val receipt: Receipt,
        val status: OrderStatus,
        val orders: ArrayList<Order>,
        val employee: SwitchableLiveData<RestaurantEmployee?>) : UniqueItem {

    // Flag derived from the employee source.
    val employeeFlags = SwitchableLiveData<Boolean>(3).also {
        // A null employee sets the flag to null, not false.
        it.addSource(employee) { e -> it.value = e?.let { emp -> ActionLambda(2)(emp) as Boolean } }
    }

    override val itemIdCode = status.ordinal * 2L + 1

    override fun hashCode(): Int {
        var result = receipt.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + orders.hashCode()
        result = 31 * result + employee.hashCode()
        // itemIdCode follows from status, so hashing it keeps equal items hashing alike.
        result = 31 * result + itemIdCode.hashCode()
        return result
    }

    /**
     * itemIdCode and employeeFlags are not compared here because they follow from status and
     * employee.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderGroupFooterItem) return false
        if (receipt != other.receipt) return false
        if (status != other.status) return false
        if (orders != other.orders) return false
        if (employee != other.employee) return false
        return true
    }

    override fun toString(): String {
        return "OrderGroupFooter(receipt=$receipt, status=$status, orders=$orders, employee=$employee)"
    }


}
