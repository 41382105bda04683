package pos.ui

import app.util2.AppUtils
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptStatus

class CreateReservationReceipt(val viewModel: ReceiptViewModel,
                               val customerId: Long?,
                               val komitentId: Long?,
                               val tableId: Long,
                               val pos: Pos,
                               val restaurantId: Long) : Function1<EmployeeProfile, Unit> {

    /**
     * An existing receipt keeps its other fields; only its customer, legal entity and both table
     * ids change. Otherwise a new RESERVATION receipt is created by the given employee.
     */
    override fun invoke(emp: EmployeeProfile) {
        val oldReceipt = viewModel.receipt
        // Both table ids get the same tableId. A new receipt falls back to CASH when no invoice
        // type has been chosen.
        val receipt = oldReceipt?.copy(
            customerId = customerId,
            commissionerId = komitentId,
            tableId = tableId)
            ?: Receipt(
                employeeId = emp.employee.employeeId,
                customerId = customerId,
                commissionerId = komitentId,
                orderType = pos.defOrderType,
                origin = OrderProviderType.RESERVATION,
                invoiceType = viewModel.invoiceType.value
                    ?: ReceiptInvoiceType.CASH,
                status = ReceiptStatus.RESERVATION,
                tableId = tableId,
            )
        // Both paths hand the receipt to TicketPrintingService, launched through the view model.
        AppUtils.launchInViewModelAuto(viewModel, TicketPrintingService(viewModel, receipt, null))
    }
}
