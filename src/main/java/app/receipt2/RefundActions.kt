package app.receipt2

import app.pos.DuplicateReceiptStornoLambda
import app.pos.StornoReceiptCoroutine
import app.util2.launchOnIoNamed
import app.util2.launchOnMain
import mk.ebar.management.data.model.Order

/**
 * Refunds the given quantities of the receipt's orders: a storno receipt with those quantities is
 * written beside the closed one, flagged for the fiscal printer (DuplicateReceiptStornoLambda).
 */
class OtherwiseAction(
    val vm: ReceiptRefundViewModel,
    val orders: List<Pair<Order, Double>>,
    val allowPartial: Boolean
) : () -> Unit {
    override fun invoke() {
        vm.isProcessing.value = true
        launchOnIoNamed("refundReceipt") {
            try {
                DuplicateReceiptStornoLambda(vm.posRepository, vm.receipt, orders, vm.employeeId)()
            } finally {
                launchOnMain { vm.isProcessing.value = false }
            }
        }
    }
}

/**
 * Refunds the whole receipt: the closed receipt itself is cancelled and flagged for the fiscal
 * printer's storno (StornoReceiptCoroutine), as CancelReceiptAction cancels it without one.
 */
class FullRefundAction(val vm: ReceiptRefundViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        launchOnIoNamed("stornoReceipt") { StornoReceiptCoroutine(vm.posRepository, vm.receipt, vm.employeeId).execute() }
    }
}

/** The refund dialog's confirm of the rows' chosen quantities. */
class ConfirmSelectionCallback(val vm: ReceiptRefundViewModel, val orders: List<Pair<Order, Double>>) : () -> Unit {
    override fun invoke() = OtherwiseAction(vm, orders, true)()
}

/** The refund dialog's confirm with every row selected. */
class ConfirmAllCallback(val vm: ReceiptRefundViewModel, val orders: List<Pair<Order, Double>>) : () -> Unit {
    override fun invoke() = OtherwiseAction(vm, orders, true)()
}
