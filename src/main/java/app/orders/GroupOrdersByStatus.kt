package app.orders

import app.ui.ActivityTracker
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Receipt

internal fun groupOrdersByStatus(
    orders: List<Order>,
    settlementCallback: SettlementCallback,
    receipt: Receipt
) {
    // Groups by the status nextOrderStatus returns for each order id, with ORDERED passed in.
    val groupedOrders = orders.groupBy {
        settlementCallback.orderManager.nextOrderStatus(it.id, OrderStatus.ORDERED)
    }
    groupedOrders.forEach { (status, list) ->
        if (receipt.employeeId == null) {
            // Throws if no activity is current.
            settlementCallback.orderManager.authenticateEmployee(
                ActivityTracker.currentActivity()!!,
                AssignReceiptEmployeeAction(settlementCallback, receipt, list, status)
            )
        } else {
            val pendingOrders = list.filter { it.employeeId == null }
            // Only orders lacking an employee need authentication; if none do, the whole group
            // proceeds at once.
            if (pendingOrders.isEmpty()) {
                settlementCallback.orderManager.connectionExecutor(list, status)
            } else {
                settlementCallback.orderManager.authenticateEmployee(
                    ActivityTracker.currentActivity()!!,
                    AssignOrdersEmployeeAction(settlementCallback, pendingOrders, list, status)
                )
            }
        }
    }
}
