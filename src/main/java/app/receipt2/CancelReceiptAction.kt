package app.receipt2

import app.pos.CancelReceiptCoroutine
import app.util2.launchOnIo

class CancelReceiptAction(
    val vm: ReceiptRefundViewModel
): () -> Unit {
    override fun invoke() {
        val posRepository = vm.posRepository
        // The receipt id and status are read when the action runs, not when it is built.
        launchOnIo(
            "cancelReceipt",
            CancelReceiptCoroutine(
                posRepository = posRepository,
                receiptId = vm.currentReceipt().id,
                employeeId = vm.employeeId,
                status = vm.currentReceipt().status,
                continuation = null
            )
        )
    }
}
