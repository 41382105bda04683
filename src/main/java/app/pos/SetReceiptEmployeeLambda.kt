/*
 * Moves a receipt to a new employee inside a coroutine: it writes the receipt's employee, may move
 * the receipt's orders too, logs one ORDER_EMPLOYEE event per moved order and finally one
 * RECEIPT_EMPLOYEE event from previousEmployeeId to employeeId. Both invoke forms run the same
 * body; the scope argument and the constructor's continuation are ignored.
 */
package app.pos

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.changeOrdersEmployeeOnReceiptEmployeeChange

class SetReceiptEmployeeLambda(
    val owner: OrderViewModel,
    val receiptId: Long,
    val employeeId: Long,
    val changeOrdersEmployee: Boolean,
    val previousEmployeeId: Long?
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: OrderViewModel, receiptId: Long, employeeId: Long, changeOrdersEmployee: Boolean, previousEmployeeId: Long?, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(owner, receiptId, employeeId, changeOrdersEmployee, previousEmployeeId)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    public final suspend fun invoke() {
        val receiptDao = owner.getDatabase().receiptDao()
        // The receipt itself is updated before the orders branch, so it changes whether or not its
        // orders follow.
        receiptDao.setEmployee(receiptId, employeeId)
        // Orders follow the new employee when changeOrdersEmployee is true, or when the current
        // config enables it.
        if (changeOrdersEmployee || owner.configs.value.changeOrdersEmployeeOnReceiptEmployeeChange()) {
            val orderDao = owner.getDatabase().orderDao()
            // Orders are read before the bulk update, so each event logs the order's previous
            // employee.
            val orders = orderDao.getByReceipt(receiptId)
            orderDao.setReceiptOrdersEmployee(receiptId, employeeId)
            for (order in orders) {
                owner.logReceiptNumbers(ReceiptEventType.ORDER_EMPLOYEE, order.id, order.employeeId, employeeId)
            }
        }
        // This event is logged even when orders were not moved, and previousEmployeeId may be
        // null.
        owner.logReceiptNumbers(ReceiptEventType.RECEIPT_EMPLOYEE, receiptId, previousEmployeeId, employeeId)
    }
}
