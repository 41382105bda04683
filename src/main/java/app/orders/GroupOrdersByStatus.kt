/*
 * Changes the status of a receipt's orders and asks an employee to sign in where an employee must
 * first be recorded. Orders are grouped by what nextOrderStatus returns for each order id. For
 * each group, a receipt without an employee gets the signed-in one through
 * AssignReceiptEmployeeAction, and orders without one get it through AssignOrdersEmployeeAction.
 * When neither case applies, the status changes at once. Each action writes the employee and then
 * changes the status, inside one IO job.
 */
package app.orders

import app.pos.changeOrdersStatus
import app.ui.ActivityTracker
import app.util2.AppUtils
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Receipt

internal fun groupOrdersByStatus(
    orders: List<Order>,
    settlementCallback: ReceiptItemClickListener,
    receipt: Receipt
) {
    // Two orders that map to status A and one that maps to status B give two groups, so up to two
    // separate status changes or sign-in prompts.
    val groupedOrders = orders.groupBy {
        settlementCallback.posRepository.nextOrderStatus(it.id, OrderStatus.ORDERED)
    }
    groupedOrders.forEach { (status, list) ->
        if (receipt.employeeId == null) {
            settlementCallback.posRepository.authenticateEmployee(
                ActivityTracker.currentActivity()!!,
                AssignReceiptEmployeeAction(settlementCallback, receipt, list, status)
            )
        } else {
            val pendingOrders = list.filter { it.employeeId == null }
            // Only the orders that lack an employee get the signed-in one, but every order in the
            // group changes status.
            if (pendingOrders.isEmpty()) {
                settlementCallback.posRepository.changeOrdersStatus(list, status)
            } else {
                settlementCallback.posRepository.authenticateEmployee(
                    ActivityTracker.currentActivity()!!,
                    AssignOrdersEmployeeAction(settlementCallback, pendingOrders, list, status)
                )
            }
        }
    }
}

/** The signed-in employee becomes the receipt's, then the orders move on to [status]. */
internal class AssignReceiptEmployeeAction(
    private val settlementCallback: ReceiptItemClickListener, private val receipt: Receipt, private val orders: List<Order>, private val status: OrderStatus
) : (EmployeeProfile) -> Unit {
    override fun invoke(profile: EmployeeProfile) {
        // The receipt's employee is stored before the status change, in the same IO job.
        AppUtils.launchOnIoNamed("setReceiptEmployee") {
            settlementCallback.posRepository.database.receiptDao().setEmployee(receipt.id, profile.employee.employeeId)
            settlementCallback.posRepository.changeOrdersStatus(orders, status)
        }
    }
}

/** The signed-in employee becomes the employee of [pendingOrders], then all [orders] move on to [status]. */
internal class AssignOrdersEmployeeAction(
    private val settlementCallback: ReceiptItemClickListener, private val pendingOrders: List<Order>, private val orders: List<Order>, private val status: OrderStatus
) : (EmployeeProfile) -> Unit {
    override fun invoke(profile: EmployeeProfile) {
        AppUtils.launchOnIoNamed("setOrdersEmployee") {
            // The orders get their employee first, then the whole group changes status, in one IO
            // job.
            settlementCallback.posRepository.database.orderDao().setEmployee(pendingOrders.map { it.id }, profile.employee.employeeId)
            settlementCallback.posRepository.changeOrdersStatus(orders, status)
        }
    }
}
