package app.printing

import app.pos.WorkingTime
import app.pos.ui.PosActionLambda
import app.pos.ui.PosSelectionLambda
import app.receipts.ui.ToGoTableIdCoroutine
import app.receipts.ui.UniformReceiptsFragment
import app.util2.AppUtils


import mk.ebar.management.data.model.EmployeeProfile

/**
 * Kind picks the branch and fixes what target and p1 must be; a mismatch throws
 * ClassCastException.
 */
class RoutingHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as WorkingTime
            val service = target as TicketPrintingService
            // Receipts are watched together with Order and OrderItem changes, non-fiscal prints
            // only on Receipt; both use 300 as the first argument.
            service.receiptObserver.value.observeTables(
                300L, PrintReceiptLambda(service, 0), service.getDatabase(), "Receipt", "Order", "OrderItem"
            )
            service.nonFiscalObserver.value.observeTables(
                300L, NonFiscalPrintLambda(service, 0), service.getDatabase(), "Receipt"
            )
            service.refresh()
            Unit
        }
        1 -> {
            p1 as EmployeeProfile
            val f = target as UniformReceiptsFragment
            // Both handlers are set before start() so they are in place when the job finishes.
            val job = AppUtils.asyncInLifecycleAuto(f) { ToGoTableIdCoroutine(f).run() }
            job.onSuccess = { PosSelectionLambda(f, 1)(it) }
            job.onError = { PosActionLambda(f, 3)(it) }
            job.start()
            Unit
        }
        else -> Unit
    }
}
