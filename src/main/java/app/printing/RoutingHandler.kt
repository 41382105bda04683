/*
 * Kind 0 responds to a working-time update by registering table observers and then refreshing the
 * service.
 */
package app.printing

import app.pos.WorkingTime



class RoutingHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The value itself is unused. The cast only checks its type.
            p1 as WorkingTime
            val service = target as TicketPrintingService
            // Changes to Receipt, Order or OrderItem trigger receipt printing. The non-fiscal
            // observer below watches Receipt alone.
            service.receiptObserver.value.observeTables(
                300L, PrintReceiptLambda(service, 0), service.getDatabase(), "Receipt", "Order", "OrderItem"
            )
            service.nonFiscalObserver.value.observeTables(
                300L, NonFiscalPrintLambda(service, 0), service.getDatabase(), "Receipt"
            )
            service.refresh()
            Unit
        }
        // Kind 1 (the receipts screen's to-go table lookup) is created by no caller.
        else -> Unit
    }
}
