/*
 * Holds one order group for a department list: the receipt header fields, live receipt status and
 * order list, and an OrdersAdapter that starts empty and is wired to the shared events listener.
 * equals and hashCode compare all seven constructor values, including the listener, but not the
 * LiveData or adapter contents.
 */
package app.orders

import app.orders.ProductionOrdersListener as OrderItemListener
import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.UniqueItem

class DepartmentOrdersGroup(
    val orderNum: Int,
    val employee: String,
    val posName: String,
    val tableName: String,
    val receiptId: Long,
    val time: Long,
    val eventsListener: OrderItemListener
) : UniqueItem {

    val receiptStatus = MutableLiveData<ReceiptStatus>()
    val orders = MutableLiveData<List<Order>>()
    val items = OrdersAdapter(emptyList(), eventsListener)

    /**
     * Builds a Long id from orderNum, employee, posName and receiptId only, so changing tableName
     * or time keeps the same id. For example, orderNum 3 starts at 3, then each step is result *
     * 31 plus the next hash. Long arithmetic wraps silently on overflow.
     */
    override val itemIdCode: Long
        get() {
            var result = orderNum.toLong()
            result = result * 31 + employee.hashCode()
            result = result * 31 + posName.hashCode()

            result = result * 31 + receiptId
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepartmentOrdersGroup) return false

        return orderNum == other.orderNum
                && employee == other.employee
                && posName == other.posName
                && tableName == other.tableName
                && receiptId == other.receiptId
                && time == other.time
                && eventsListener == other.eventsListener
    }

    override fun hashCode(): Int {
        var result = orderNum
        result = 31 * result + employee.hashCode()
        result = 31 * result + posName.hashCode()
        result = 31 * result + tableName.hashCode()
        result = 31 * result + receiptId.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + eventsListener.hashCode()
        return result
    }

    override fun toString(): String {
        return "DepartmentOrdersGroup(orderNum=$orderNum, employee=$employee, posName=$posName, tableName=$tableName" +
                ", receiptId=$receiptId, time=$time, eventsListener=$eventsListener)"
    }
}
