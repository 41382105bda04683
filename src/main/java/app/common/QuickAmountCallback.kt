package app.common

import app.orders.OrderActions
import mk.ebar.management.data.model.PrintStatus
import mk.ebar.management.data.model.ReceiptOrders

/**
 * The amount received for a cash receipt was entered in the quick-amount dialog (kind 1, the
 * receipt card's close button): the fiscal receipt is queued for printing and the receipt is
 * closed by the signed-in employee, as the card's print confirmation does.
 */
class QuickAmountCallback(private val kind: Int, private val owner: OrderActions, private val receiptOrders: ReceiptOrders) : (Long) -> Unit {
    override fun invoke(amount: Long) {
        val manager = owner.posRepository
        val employee = manager.employeeProfile.value?.employee ?: return
        val receipt = receiptOrders.receipt
        manager.setFiscalPrintStatus(receipt.id, receipt.fiscalPrintStatus, PrintStatus.TO_BE_PRINTED)
        manager.assignEmployee(receipt, employee, false)
    }
}
