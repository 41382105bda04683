/*
 * Invoked as a no-argument callback, it launches a named IO coroutine that cancels the view
 * model's current receipt for its employee.
 */
package app.receipt2

import app.pos.CancelReceiptCoroutine
import app.util2.launchOnIoNamed

class CancelReceiptAction(
    val vm: ReceiptRefundViewModel
): () -> Unit {
    override fun invoke() {
        val posRepository = vm.posRepository
        launchOnIoNamed("cancelReceipt") {
            CancelReceiptCoroutine(posRepository, vm.receipt.id, vm.employeeId, vm.receipt.status).execute()
        }
    }
}
