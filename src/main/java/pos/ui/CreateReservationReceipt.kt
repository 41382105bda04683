package pos.ui

import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptStatus

class CreateReservationReceipt(val viewModel: ReceiptViewModel,
                               val customerId: Long?,
                               val komitentId: Long?,
                               val time: Long,
                               val pos: Pos,
                               val tableId: Long) : Function1<EmployeeProfile, Unit> {

    /**
     * An existing receipt keeps its other fields; only its customer, legal entity, table and
     * reservation time (its created time) change. Otherwise a new RESERVATION receipt is created
     * by the given employee.
     */
    override fun invoke(emp: EmployeeProfile) {
        val oldReceipt = viewModel.receipt
        // A new receipt falls back to CASH when no invoice type has been chosen.
        val receipt = oldReceipt?.copy(
            customerId = customerId,
            commissionerId = komitentId,
            tableId = tableId)?.also { it.created = time }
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
                created = time,
            )
        // Both paths hand the receipt to TicketPrintingService (it stores it), launched through the view model.
        AppUtils.launchInViewModelAuto(viewModel, TicketPrintingService(viewModel, receipt, null))
    }
}

/**
 * Stores the reservation receipt: a new one is inserted, an existing one (the dialog was opened
 * on it) updated.
 */
class TicketPrintingService(
    private val viewModel: ReceiptViewModel,
    private val receipt: Receipt,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.database.receiptDao()
        if (viewModel.receipt == null) dao.insert(receipt) else dao.updateOrIgnore(receipt)
    }
}
