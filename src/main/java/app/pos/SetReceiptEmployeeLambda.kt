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

    /**
     * The receipt's employee is always set first; the receipt event is logged last, after any
     * order changes.
     */
    public final suspend fun invoke() {
        val receiptDao = owner.getDatabase().receiptDao()
        receiptDao.setEmployee(receiptId, employeeId)
        // Orders follow the new employee when changeOrdersEmployee is false, or when the current
        // config enables it.
        if (!changeOrdersEmployee || owner.configs.value.changeOrdersEmployeeOnReceiptEmployeeChange()) {
            val orderDao = owner.getDatabase().orderDao()
            orderDao.setReceiptOrdersEmployee(receiptId, employeeId)
            // Orders are read back after the bulk update, so each event is logged per stored
            // order.
            for (order in owner.getDatabase().orderDao().getByReceipt(receiptId)) {
                owner.logReceiptNumbers(ReceiptEventType.ORDER_EMPLOYEE, order.id, order.employeeId, employeeId)
            }
        }
        owner.logReceiptNumbers(ReceiptEventType.RECEIPT_EMPLOYEE, receiptId, previousEmployeeId, employeeId)
    }
}
