/*
 * Groups orders by the next status the receipt manager gives each one. For each group, it either
 * asks for employee authentication with a callback that finishes the change, or changes the
 * group's status directly.
 */
package app.receipt

import app.pos.changeOrdersStatus
import app.ui.UpdateActivity
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.Receipt

class OrdersByStatusGrouper(private val orders: List<Order>, val presenter: ReceiptViewModel, private val receipt: Receipt) {
    suspend operator fun invoke() {

        // nextOrderStatus is called once per order, and groupBy keeps groups in the order their
        // key first appears.
        orders.groupBy { order ->
            presenter.receiptManager.nextOrderStatus(order.id, order.status)
        }.entries.forEach { entry ->
            // Ask for an employee first when the receipt or some of the orders have none assigned
            when {
                // A receipt without an employee takes precedence over orders without one. Here the
                // callback gets the whole group and its target status.
                receipt.employeeId == null -> {
                    // The !! throws if no activity is current.
                    presenter.receiptManager.authenticateEmployee(UpdateActivity.CurrentActivityHolder.getCurrentActivity()!!, OrdersStatusAuthCallback(presenter, receipt, entry.value, entry.key))
                }
                entry.value.any { order -> order.employeeId == null } -> {
                    // Only the orders lacking an employee are passed as the ones to fill,
                    // alongside the full group.
                    presenter.receiptManager.authenticateEmployee(UpdateActivity.CurrentActivityHolder.getCurrentActivity()!!, OrdersStatusMergeCallback(presenter, entry.value.filter { order -> order.employeeId == null }, entry.value, entry.key))
                }
                else -> changeOrdersStatus(presenter.receiptManager, entry.value, entry.key)
            }
        }
    }
}
