/*
 * Reassigns a batch of orders to one employee in a single DAO call, then logs one ORDER_EMPLOYEE
 * event per order.
 */
package app.pos

import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.ReceiptEventType

class SetOrderEmployeeCoroutine(
    private val employeeId: Long,
    private val viewModel: ReceiptManager,
    private val orders: List<Order>
){


    suspend fun run() {
        viewModel.getDatabase().orderDao.setEmployee(orders.map { it.id }, employeeId)
        // Each log pairs the order's own employeeId field with the new employeeId.
        orders.forEach { order ->
            viewModel.logReceiptNumbers(ReceiptEventType.ORDER_EMPLOYEE, order.id, order.employeeId, employeeId)
        }
    }
}
