/*
 * Records a cash payment on a receipt for the given employee and amount, then marks the receipt to
 * be printed, then reports the employee id to the dialog's onAmountSelected callback. The three
 * steps run in that order within one suspend call. The class also acts as a suspend function of a
 * CoroutineScope, so it can serve as a coroutine body.
 */
package pos.ui

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptPayment
import mk.ebar.management.data.model.ReceiptPaymentType
import mk.ebar.management.data.model.RestaurantEmployee
import kotlin.coroutines.Continuation

class ReceiptPaymentInserter(
    private val owner: QuickAmountDialogFragment,
    private val receipt: Receipt,
    private val employee: RestaurantEmployee,
    private val amount : Double
) : suspend (CoroutineScope) -> Unit {
    /** The bindings' form, with the first commit's trailing continuation argument. */
    constructor(owner: QuickAmountDialogFragment, receipt: Receipt, employee: RestaurantEmployee, amount: Double,
                @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(owner, receipt, employee, amount)

    /**
     * The scope is unused, and the callback's result is discarded here.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke(): Unit? {
        // The payment type is always CASH, whatever dialog supplied the amount.
        owner.api.database.receiptPaymentDao().insert(
            ReceiptPayment(
                receiptId = receipt.id, employeeId = employee.employeeId,
                type = ReceiptPaymentType.CASH, amount = amount
            ))
        // The receipt is marked TO_BE_PRINTED only after the payment insert returns.
        owner.api.database.receiptDao().setPrintStatus(receipt.id, PrintStatus.TO_BE_PRINTED)
        // Returns null when no onAmountSelected callback is set.
        return owner.onAmountSelected?.invoke(employee.employeeId)
    }
}
