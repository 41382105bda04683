/*
 * Callback that switches on kind. Kind 0 returns the receipts waiting for production-department
 * printing on the service's device. Any other kind stores a printer URL string in
 * PosSetupViewModel.markerValue.
 */
package app.printing

import app.pos.ui.PosSetupViewModel

class PrintReceiptLambda(
    val owner: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any?{
        when (kind){
            0-> {
                val service = owner as TicketPrintingService
                return service.getDatabase().receiptDao().getForProductionDepartmentPrinting(service.deviceUuid)
            }
            else -> {
                val printerUrl = p1 as String
                (owner as PosSetupViewModel).markerValue.value = printerUrl
                return Unit
            }
        }
    }
}
